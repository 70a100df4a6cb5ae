/*
 * A dialog click handler that keeps a geolocation permission callback and its origin. On a click
 * it passes both, together with the dialog and the pressed button, to Xb_2.b.
 */
package app.capture;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Xb_2;

public final class PermissionAllowListener implements DialogInterface.OnClickListener {
	public final GeolocationPermissions.Callback callback;
	public final String origin;

	public PermissionAllowListener(String str, GeolocationPermissions.Callback callback) {
		this.callback = callback;
		this.origin = str;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		Xb_2.b(this.callback, this.origin, dialogInterface, which);
	}
}

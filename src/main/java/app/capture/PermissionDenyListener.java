/*
 * Has the same shape as PermissionAllowListener but routes the callback, origin, dialog and button
 * index to Xb_2.a instead of Xb_2.b.
 */
package app.capture;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Xb_2;

public final class PermissionDenyListener implements DialogInterface.OnClickListener {
	public final GeolocationPermissions.Callback callback;
	public final String origin;

	public PermissionDenyListener(String str, GeolocationPermissions.Callback callback) {
		this.callback = callback;
		this.origin = str;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		Xb_2.a(this.callback, this.origin, dialogInterface, i);
	}
}

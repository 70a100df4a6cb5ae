package app.ads;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.internal.client.zzey;

/** Given to the ads SDK when the ad inspector opens: passes its closing on to the listener the app set. */
public final class InspectorListener {
    public void onAdInspectorClosed(AdInspectorError error) {
        // The app's listener is read when the inspector closes, so a listener set after the
        // inspector opened is the one told.
        OnAdInspectorClosedListener listener = zzey.d().g;
        // With no listener set, the closing goes unheard.
        if (listener != null) {
            listener.onAdInspectorClosed(error);
        }
    }
}

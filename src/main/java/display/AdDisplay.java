package display;

import android.app.Activity;
import android.content.Context;

import com.google.common.base.d_2;

import app.ads5.AdRequestParams;

/**
 * An ad network adapter of the mediation: named by its description (network, format and ad id,
 * the key of logs and caches), it loads one ad for a request and reports to the listener, and
 * lets go of the network's objects on destroy. An adapter that does not load by itself fills
 * nothing: its listener hears "no ad".
 */
public abstract class AdDisplay {

    public abstract String description();

    public void load(Activity activity, AdRequestParams params, Listener listener) {
        if (listener != null) {
            // The default load fails at once with code 3 and names the adapter. A null listener
            // hears nothing.
            listener.onError(activity, new d_2(description() + ": no ad", 3));
        }
    }

    public void destroy(Activity activity) {
    }

    /** The ad id as it goes into a description; a missing id gives an empty text. */
    public static String formatTag(String adId) {
        // Null becomes empty, so a description never contains "null".
        return adId == null ? "" : adId;
    }

    /** Hears how the load of an adapter went. */
    public interface Listener {
        void onError(Context context, d_2 error);
    }
}

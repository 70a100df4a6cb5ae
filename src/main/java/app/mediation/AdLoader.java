package app.mediation;

import android.app.Activity;

import com.google.ads.ADRequestList;
import com.google.common.base.d_2;

import app.callbacks.BaseAdCallback;
import display.AdController;

/**
 * Loads one ad for a slot from an ADRequestList: the requests are the networks to ask, in the
 * list's order, and the list's listener hears how it went. The ad networks of this build are
 * stand-ins that fill no request, so every load ends with "no ad" for the listener, and
 * {@code display} (the loaded ad) stays empty.
 */
public class AdLoader {

    /** The loaded ad; empty until a network fills the request. */
    public AdController display;
    /** The requests of the load under way. */
    public ADRequestList pending;
    /** The listener of the load under way. */
    public BaseAdCallback callback;

    public void load(Activity activity, ADRequestList requests) {
        // Stored even when null, so each load replaces the requests of the one before.
        this.pending = requests;
        // Without a listener there is no one to tell, so nothing is created or reported.
        if (requests == null || requests.listener == null) {
            return;
        }
        this.callback = requests.listener;
        // onCreate comes before onResult, so the listener is set up before it hears the result.
        requests.listener.onCreate(activity);
        // No network of the list fills the request.
        requests.listener.onResult(new d_2("no ad", 3));
    }

    /** The slot is given up: the listener hears nothing more from this loader. */
    public void destroy(Activity activity) {
        if (display != null) {
            display.destroy(activity);
        }
        // Cleared after destroy, so a second call does not reach the old ad again.
        display = null;
        pending = null;
        callback = null;
    }
}

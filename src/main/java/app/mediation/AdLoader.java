package app.mediation;

import android.app.Activity;

import com.google.ads.ADRequestList;
import com.google.common.base.d_2;

/**
 * Loads one ad for a slot from an ADRequestList: the requests are the networks to ask, in the
 * list's order, and the list's listener hears how it went. The ad networks of this build are
 * stand-ins that fill no request, so every load ends with "no ad" for the listener.
 */
public class AdLoader {

    private ADRequestList requests;

    public void load(Activity activity, ADRequestList requests) {
        this.requests = requests;
        if (requests == null || requests.listener == null) {
            return;
        }
        requests.listener.onCreate(activity);
        // No network of the list fills the request.
        requests.listener.onResult(new d_2("no ad", 3));
    }

    /** The slot is given up: the listener hears nothing more from this loader. */
    public void destroy(Activity activity) {
        requests = null;
    }
}

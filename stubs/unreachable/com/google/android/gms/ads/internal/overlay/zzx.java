// Stand-in for com.google.android.gms.ads.internal.overlay.zzx of play-services-ads-lite, whose class of that name in the served jar is unrelated (it lacks the members the app calls: the name was made for another library version), so the app cannot reach it; the app makes it only to report an ad-overlay event.
package unreachable.com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.ads.internal.overlay.zzz;

import java.util.Map;

/** Reports one event of an ad overlay, with its values, to the overlay; no overlay is ever opened, so nobody hears it. */
public final class zzx implements Runnable {
    public final zzz overlay;
    public final String event;
    public final Map<String, String> values;

    public zzx(zzz overlay, String event, Map<String, String> values) {
        this.overlay = overlay;
        this.event = event;
        this.values = values;
    }

    @Override
    public void run() {
    }
}

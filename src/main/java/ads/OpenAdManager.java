package ads;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The app-open ad, shown when the app comes back to the front. The home screen releases it when
 * the app quits, so that no ad loaded for this run is shown in the next one.
 */
public final class OpenAdManager {

    private static OpenAdManager instance;

    public AppOpenAd ad;
    public long loadTime;

    /**
     * Synchronized, so two threads cannot each create an instance.
     */
    public static synchronized OpenAdManager getInstance() {
        if (instance == null) {
            instance = new OpenAdManager();
        }
        return instance;
    }

    public synchronized void release(Activity activity) {
        // Drops the ad together with its load time.
        ad = null;
        loadTime = 0L;
    }
}

package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.mediation.AdLoader;

/**
 * The native ad of the home screen. The current ad (loader, adView) is the one shown; a reload
 * fills the pending slot (pendingLoader, pendingAdView), which HomeAdLoadedEvent swaps in.
 */
public final class HomeNativeAds {

    private static HomeNativeAds instance;

    public AdLoader loader;
    public AdLoader pendingLoader;
    public View adView;
    public View pendingAdView;
    /** When the last ad arrived; 0 when none is held. */
    public long lastLoadTime;
    /** When the last request went out; 0 when none did. */
    public long lastRequestTime;

    /**
     * Synchronized, so two threads cannot each create an instance.
     */
    public static synchronized HomeNativeAds getInstance() {
        if (instance == null) {
            instance = new HomeNativeAds();
        }
        return instance;
    }

    /** Takes the shown ad view out of its container, so that it can be added elsewhere. */
    public void detachAdView() {
        // Only the shown view is detached, never the pending one; a view whose parent is not a
        // ViewGroup is left as it is.
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    /** Drops both slots and destroys their loaders. */
    public synchronized void release(Activity activity) {
        // Each loader is destroyed before its slot is cleared, so none is dropped while still
        // live.
        if (loader != null) {
            loader.destroy(activity);
            loader = null;
        }
        if (pendingLoader != null) {
            pendingLoader.destroy(activity);
            pendingLoader = null;
        }
        adView = null;
        pendingAdView = null;
        // Both times go back to 0, their "none" value.
        lastLoadTime = 0L;
        lastRequestTime = 0L;
    }
}

/*
 * Keeps one interstitial ad for the whole process, in a singleton made on first use. load sends a
 * request only when none is out and no ad is waiting. Its callback then either stores the ad and
 * sets loadState back to idle, or marks the load as failed, and tells splashAdListener in both
 * cases. show hands the stored ad to an activity once and passes its dismissal, or its failure to
 * show, to the given listener and to splashAdListener. reload and release drop an ad that was
 * never shown, so the next load can ask again.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The splash ad: one full-screen ad that WelcomeActivity starts loading, MainLaunchActivity waits
 * for and shows over the home screen. The splash screen hears of the load result and of the
 * dismissal through the static splashAdListener.
 */
public final class SplashAdManager {

    /** What the splash screen is told. */
    public interface SplashAdListener {
        void onAdLoaded();

        void onAdLoadFailed();

        /**
         * show passes false here in every case, including when the ad could not be shown.
         */
        void onAdDismissed(boolean isBack);

        /** Whether the screen may show the ad now; show() asks it before showing. */
        default boolean canShowAd() {
            return true;
        }

        /** The manager dropped its ad (release): the screen closes what it keeps for it. */
        default void close() {
        }
    }

    public static final int STATE_LOADING = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_FAILED = 1;

    /**
     * Static, so a screen can set it before any manager exists. It is a single slot, so a second
     * screen that sets it replaces the first, and nothing in this class clears it.
     */
    public static SplashAdListener splashAdListener;

    private static SplashAdManager instance;

    /** -1 while a request is out, 1 after the last request failed, 0 otherwise. */
    public int loadState = STATE_IDLE;
    public InterstitialAd ad;
    public long loadTime;

    /**
     * Synchronized, so two first callers cannot each build an instance.
     */
    public static synchronized SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    /** Starts a request unless one is out or an ad is waiting to be shown. */
    public void load(Context context) {
        // A waiting ad blocks any new request, so a loaded ad has to be taken by show or dropped
        // by reload or release before load does anything again. A null context returns without
        // touching loadState.
        if (context == null || loadState == STATE_LOADING || ad != null) {
            return;
        }
        // Set before the request goes out, so another load call made before the callback arrives
        // returns at the guard above.
        loadState = STATE_LOADING;
        // No custom unit is set here, so the request goes out with the empty id, as the other ad
        // loaders do without one.
        InterstitialAd.load(context.getApplicationContext(), "", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Stores the ad and the time it arrived, then clears the loading mark,
                        // which lets reload and release act again.
                        ad = interstitialAd;
                        loadTime = System.currentTimeMillis();
                        loadState = STATE_IDLE;
                        if (splashAdListener != null) {
                            splashAdListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        ad = null;
                        // Failed is not blocked by load's guard, so a later load or reload sends a
                        // new request.
                        loadState = STATE_FAILED;
                        if (splashAdListener != null) {
                            splashAdListener.onAdLoadFailed();
                        }
                    }
                });
    }

    /** Drops a failed or finished result and asks again; a request still out is left to end. */
    public void reload(Context context) {
        // The callback of the request still out will set ad and loadState itself.
        if (loadState == STATE_LOADING) {
            return;
        }
        // Clearing ad first is needed, because load returns at its guard while an ad is waiting.
        ad = null;
        loadState = STATE_IDLE;
        load(context);
    }

    public boolean isAdReady(Context context) {
        return ad != null;
    }

    /**
     * Shows the loaded ad over the activity; the ad is used once. Returns false when none is
     * ready. The listener, when given, hears of the dismissal as well as splashAdListener.
     */
    public boolean show(Activity activity, final SplashAdListener listener) {
        // Read into a local, and cleared before the ad is shown, so the same ad is never shown
        // twice even if show is called again.
        final InterstitialAd shown = ad;
        if (activity == null || shown == null) {
            return false;
        }
        // A refusing listener leaves the ad stored, so a later call to show can still use it.
        if (listener != null && !listener.canShowAd()) {
            return false;
        }
        ad = null;
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) {
                    listener.onAdDismissed(false);
                }
                if (splashAdListener != null) {
                    splashAdListener.onAdDismissed(false);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failure to show is reported as a dismissal, so the screen moves on in the same
                // way in both cases.
                if (listener != null) {
                    listener.onAdDismissed(false);
                }
                if (splashAdListener != null) {
                    splashAdListener.onAdDismissed(false);
                }
            }
        });
        shown.show(activity);
        return true;
    }

    /** The home screen is going away: an ad not shown by now is dropped. */
    public void release(Activity activity) {
        ad = null;
        if (splashAdListener != null) {
            splashAdListener.close();
        }
        // A request that is still out stays marked as loading, and its callback may store a new ad
        // after the release.
        if (loadState != STATE_LOADING) {
            loadState = STATE_IDLE;
        }
    }
}

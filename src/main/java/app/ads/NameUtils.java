package app.ads;

import android.app.Activity;

import app.ads2.BaseAdManager;
import app.ads2.ConsentCallback;
import app.ads7.ActivityHelper;
import app.mediation.AdLoader;
import dialog.DialogListener;

/**
 * The second interstitial manager: loads through BaseAdManager's request lists and shows the loaded
 * ad once, telling the dialog listener whether it was shown and when it closes.
 */
public final class NameUtils extends BaseAdManager {

    public static NameUtils instance;

    /** Hears of the ad that showAd was asked for; cleared when the caller goes away. */
    public DialogListener dialogListener;

    /**
     * synchronized, so two threads cannot each create an instance.
     */
    public static synchronized NameUtils getInstance() {
        if (instance == null) {
            instance = new NameUtils();
        }
        return instance;
    }

    @Override
    public void loadAd(Activity activity) {
        loadAds(activity, new AdListener(this));
    }

    public final void showAd(Activity activity, DialogListener listener) {
        // Kept before any early return, so every outcome of this call reaches this listener.
        this.dialogListener = listener;
        // Inside the cooldown no ad shows, and the caller hears false at once.
        if (ActivityHelper.isWithinCooldown(activity)) {
            ActivityHelper.isShowing = false;
            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }
        // Only a loaded display is shown. Otherwise the caller hears false, and a new load starts
        // for the next request.
        AdLoader loader = this.interstitialAd;
        if (loader != null && loader.display != null && loader.display.isLoaded()) {
            // The ad is shown once; the next request loads a new one.
            showPending = true;
            loadCallback = new ConsentListener(this);
            loader.display.show(activity, new ConsentCallback(this, loadCallback));
        } else {
            ActivityHelper.isShowing = false;
            if (listener != null) {
                listener.onResult(false);
            }
            loadAd(activity);
        }
    }

    /** True while this manager has an ad loading or loaded, so the other manager loads none. */
    public final boolean isLoadingFor(Activity activity) {
        // Only checks for an ad object. The activity plays no part in the answer.
        return interstitialAd != null;
    }

    /** The listener of one load: its events go to the manager's dialog listener. */
    public static final class AdListener {
        public final NameUtils outer;

        public AdListener(NameUtils outer) {
            this.outer = outer;
        }
    }

    /** The listener of one show: tells the manager's dialog listener whether the ad was shown. */
    public static final class ConsentListener {
        public final NameUtils outer;

        public ConsentListener(NameUtils outer) {
            this.outer = outer;
        }

        public void onComplete(boolean shown) {
            DialogListener listener = outer.dialogListener;
            // If the listener was cleared, the outcome goes unheard.
            if (listener != null) {
                listener.onResult(shown);
            }
        }
    }
}

package survey;

import android.app.Activity;

import app.ads.NameUtils;
import app.prefs2.AppSettings;
import device.MemoryUtil;
import dialog.DialogListener;

/**
 * The interstitial shown when the user leaves a screen for another one (settings, preview): at most
 * once per refresh interval, never when ads are removed. lastShowTime is when one was last shown
 * (0: none since the app was opened; the home screen resets it on quit).
 */
public final class SatisfactionSurvey {

    public static long lastShowTime = 0;

    private SatisfactionSurvey() {
    }

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing() || AppSettings.getInstance(activity).adRemoved) {
            return;
        }
        // A lastShowTime of 0 skips the interval check, so the first ad after opening can show at
        // once.
        if (lastShowTime != 0 && System.currentTimeMillis() - lastShowTime < MemoryUtil.getAdRefreshInterval(activity)) {
            return;
        }
        NameUtils.getInstance().showAd(activity, new DialogListener() {
            @Override
            public void onResult(boolean shown) {
                if (shown) {
                    // Stamped only when an ad was shown. A failed ad leaves the interval open.
                    lastShowTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdShown() {
                // Stamped here as well, so whichever callback comes first starts the interval.
                lastShowTime = System.currentTimeMillis();
            }

            @Override
            public void close() {
            }
        });
    }
}

package app.background2;

import android.view.WindowInsetsController;

/*
 * Turns on light navigation bar appearance (dark buttons) through the window's insets controller
 * (API 30+).
 */
public final class SyncLock {
    private SyncLock() {
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        // The mask limits the change to the navigation bar flag. Other appearance flags, such as
        // the status bar's, keep their state.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}

package app.background2;

import android.view.WindowInsetsController;

/*
 * Turns off light navigation bar appearance (light buttons) through the window's insets controller
 * (API 30+).
 */
public final class ToastUtil2 {
    private ToastUtil2() {
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // Value 0 under this mask clears only the navigation bar flag.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}

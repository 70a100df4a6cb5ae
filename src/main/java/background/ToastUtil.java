package background;

import android.view.WindowInsetsController;

/** Dark status bars (light icons) through the window's insets controller (API 30+). */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void applyDarkAppearance(WindowInsetsController controller) {
        // The mask limits the change to the light-status-bar bit, and value 0 clears that bit.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}

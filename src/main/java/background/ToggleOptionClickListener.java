package background;

import android.view.WindowInsetsController;

/** Light status bars (dark icons) through the window's insets controller (API 30+). */
public final class ToggleOptionClickListener {
    private ToggleOptionClickListener() {
    }

    public static void applyLightAppearance(WindowInsetsController controller) {
        // The same flag as value and mask sets only that bit and leaves the other appearance bits
        // as they are.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}

package theme;

import androidx.appcompat.app.AppCompatDelegate;

/** Applies the app's day/night choice (1 = day, 2 = night) to every screen. */
public final class ThemeController {

    private ThemeController() {
    }

    public static void setNightMode(int mode) {
        // A change makes AppCompat apply the mode to started activities, which may recreate them.
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }
}

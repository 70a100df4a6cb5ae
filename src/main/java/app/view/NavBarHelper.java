package app.view;

import android.os.Build;
import android.view.Window;

/*
 * Lets a window's own navigation bar colour show: the system lays no contrast scrim over it.
 */
public final class NavBarHelper {
    private NavBarHelper() {
    }

    public static void configureWindow(Window window) {
        if (window == null) {
            return;
        }
        // setNavigationBarContrastEnforced exists from API 29. Below that, the window is left as
        // it is.
        if (Build.VERSION.SDK_INT >= 29) {
            window.setNavigationBarContrastEnforced(false);
        }
    }
}

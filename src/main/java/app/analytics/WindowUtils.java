package app.analytics;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.i_2;
import androidx.core.view.WindowInsetsControllerCompat;

import windowing.EdgeToEdgeHelper;

/*
 * Window set-up the screens and full-screen dialogs call before they lay out: content under
 * transparent bars (edge to edge), and the colour of the bar icons for the light and dark themes.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Activity edge to edge: content under transparent status and navigation bars. */
    public static void setup(ComponentActivity activity) {
        i_2.a(activity);
    }

    public static void setEdgeToEdge(ComponentActivity activity) {
        i_2.a(activity);
    }

    /** A dialog's or activity's window laid out under the bars (and the cutout), bars transparent. */
    public static void setupWindow(Window window) {
        // A dialog with no window is skipped.
        if (window == null) {
            return;
        }
        EdgeToEdgeHelper.prepare(window);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** A full-screen dialog window: it covers the whole screen, bars included. */
    public static void setFullScreen(Window window) {
        // Does nothing beyond setupWindow.
        setupWindow(window);
    }

    /** Light (white) bar icons, for dark bars: the dark theme. */
    public static void setLightSystemBars(Activity activity) {
        setLightAppearance(activity, false);
    }

    public static void applyDarkBars(Activity activity) {
        setLightAppearance(activity, false);
    }

    /** Dark bar icons, for light bars: the light theme. */
    public static void setDarkSystemBars(Activity activity) {
        setLightAppearance(activity, true);
    }

    public static void applyLightBars(Activity activity) {
        setLightAppearance(activity, true);
    }

    private static void setLightAppearance(Activity activity, boolean lightBars) {
        Window window = activity.getWindow();
        // With no window, nothing changes.
        if (window == null) {
            return;
        }
        // The compat controller applies the appearance on older API levels too.
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        // true asks for dark icons, meant for a light bar background.
        controller.setAppearanceLightStatusBars(lightBars);
        controller.setAppearanceLightNavigationBars(lightBars);
    }
}

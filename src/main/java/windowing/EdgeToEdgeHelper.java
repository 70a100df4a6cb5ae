package windowing;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

/*
 * Lays a window out edge to edge: its content goes under the status and navigation bars (and into a
 * display cutout), and the views pad themselves by the insets.
 */
public final class EdgeToEdgeHelper {
    private EdgeToEdgeHelper() {
    }

    public static void prepare(Window window) {
        if (window == null) {
            return;
        }
        // With false, content draws under the system bars, so views must apply the insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // The cutout mode exists from API 28, and older versions skip it.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The change takes effect only once the attributes are set back on the window.
            window.setAttributes(attributes);
        }
    }
}

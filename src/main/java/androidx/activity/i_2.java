package androidx.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.Window;

import androidx.core.view.WindowCompat;

/*
 * Edge-to-edge for an activity (what newer androidx.activity calls EdgeToEdge.enable; the served
 * 1.2.4 has none): the content goes under transparent status and navigation bars.
 */
public final class i_2 {
    private i_2() {
    }

    public static void a(ComponentActivity activity) {
        Window window = activity.getWindow();
        // Lets the content draw under the system bars; without it the transparent bars would show
        // the window background.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // setStatusBarContrastEnforced exists only from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            window.setStatusBarContrastEnforced(false);
        }
    }
}

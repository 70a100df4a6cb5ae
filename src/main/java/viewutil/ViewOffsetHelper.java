package viewutil;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Method;

/** Reaches View.computeFitSystemWindows(Rect, Rect), which turns window insets into a view's own insets. */
public final class ViewOffsetHelper {
    /** The method, or null where the platform does not let the app reach it. */
    public static Method method;

    static {
        try {
            // A hidden platform method that can be missing or blocked, so it is looked up once
            // here.
            method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
        } catch (Exception e) {
            // Any failure leaves null, so callers must check before invoking.
            method = null;
        }
    }

    private ViewOffsetHelper() {
    }
}

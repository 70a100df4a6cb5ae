package compat;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

/** View helpers that work the same on every platform level (on androidx ViewCompat). */
public final class ViewSupport {
    /** The property animator of each view that has one. */
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> tracker = new WeakHashMap<>();

    private ViewSupport() {
    }

    /** Lets the view apply the insets (its own listener or its default handling); returns what is left. */
    public static InsetsValue applyWindowInsets(View view, InsetsValue insets) {
        WindowInsetsCompat result = ViewCompat.onApplyWindowInsets(view, insets.insets);
        // Hands back the caller's own wrapper when the view returns the very same insets object.
        // Otherwise a new wrapper is made.
        return result == insets.insets ? insets : new InsetsValue(result);
    }

    public static final class Helper {
        private Helper() {
        }

        /** The insets the view's window hands to its root, or null when the view is not attached. */
        public static InsetsValue get(View view) {
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
            return insets == null ? null : new InsetsValue(insets);
        }
    }

    public static final class ElevationAccess {
        private ElevationAccess() {
        }

        /** The view's elevation in pixels. */
        public static float getElevation(View view) {
            // ViewCompat gives 0 on platforms that have no elevation.
            return ViewCompat.getElevation(view);
        }
    }

    public static final class LayoutApi {
        private LayoutApi() {
        }

        /** 0 left-to-right, 1 right-to-left. */
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }

    public static final class Api {
        private Api() {
        }

        public static int getSystemUiVisibility(View view) {
            // These are the visibility flags of the whole window, not just the ones this view set.
            return view.getWindowSystemUiVisibility();
        }
    }
}

package compat;

import androidx.core.view.WindowInsetsCompat;

/** The system-window insets of a view (left, top, right, bottom), on the platform's WindowInsetsCompat. */
public final class InsetsValue {
    /**
     * The getters read the system-window insets of this value.
     */
    public final WindowInsetsCompat insets;

    public InsetsValue(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int getLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    /** The same insets with other system-window values. */
    public InsetsValue replace(int left, int top, int right, int bottom) {
        // replaceSystemWindowInsets makes a new copy, so this value stays unchanged.
        return new InsetsValue(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}

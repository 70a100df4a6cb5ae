package viewutil;

import android.view.View;

/** Padding helpers for views laid out under the system bars. */
public final class ViewPadding {
    private ViewPadding() {
    }

    /** Sets the bottom padding of view to bottom (the navigation bar's inset), keeping the others. */
    public static void applyBottom(int bottom, View view) {
        // A null view is skipped quietly.
        if (view == null) {
            return;
        }
        // Replaces the bottom padding rather than adding to it, so calling again does not stack.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }
}

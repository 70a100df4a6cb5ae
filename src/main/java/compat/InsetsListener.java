package compat;

import android.view.View;

/** Told of the window insets a view receives; hands back the insets left for its children. */
public interface InsetsListener {
    /**
     * The insets returned are what the view's children receive.
     */
    InsetsValue onApplyWindowInsets(View view, InsetsValue insets);
}

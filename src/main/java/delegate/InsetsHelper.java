package delegate;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * What the window-insets listener of a screen works on: the bar view (anchor) kept below the
 * status bar inside the parent, and the spacer view drawn behind the status bar.
 */
public class InsetsHelper {
    public Context context;
    public ViewGroup parent;
    public View anchor;
    public View spacer;
    /** Whether the top inset is passed on to the views below instead of being taken here. */
    public boolean applyTop;
    /**
     * Both rects, like the views, stay null until assigned.
     */
    public Rect contentRect;
    public Rect tempRect;
}

// Stand-in for androidx.appcompat.widget.ScrollingTabContainerView of appcompat, which is public in the served jar but hides the member (its tab selector field is package-private there), so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.appcompat.widget;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class ScrollingTabContainerView extends HorizontalScrollView {
    /** The pending runnable that scrolls to the selected tab; null when none waits. */
    public Runnable a;

    public ScrollingTabContainerView(Context context) {
        super(context);
    }
}

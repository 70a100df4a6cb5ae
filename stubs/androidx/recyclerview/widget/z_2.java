// Stand-in for an androidx.recyclerview internal (an orientation helper), which the served recyclerview 1.2.1 lacks under this name: it hands each call to the served OrientationHelper.
package androidx.recyclerview.widget;

import android.view.View;

public class z_2 {
    /** The layout manager the helper measures. */
    public final RecyclerView.LayoutManager a;
    public final OrientationHelper helper;

    public z_2(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        this.a = layoutManager;
        this.helper = helper;
    }

    /** Size of the view with its decorations and margins. */
    public int c(View view) {
        return helper.getDecoratedMeasurement(view);
    }

    /** Start of the view with its decorations and margin. */
    public int e(View view) {
        return helper.getDecoratedStart(view);
    }

    /** Start of the space after the padding. */
    public int k() {
        return helper.getStartAfterPadding();
    }

    /** Space between the paddings. */
    public int l() {
        return helper.getTotalSpace();
    }
}

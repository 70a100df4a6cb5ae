// Stand-in for an androidx.recyclerview internal (the horizontal orientation helper), which the served recyclerview 1.2.1 lacks under this name: built on the served OrientationHelper.createHorizontalHelper.
package androidx.recyclerview.widget;

public class x_2 extends z_2 {
    public x_2(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, OrientationHelper.createHorizontalHelper(layoutManager));
    }
}

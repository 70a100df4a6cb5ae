// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the touch and fling state of its page list.
package lib.android.wps.system.beans.pagelist;

import android.widget.Scroller;

public class APageListEventManage implements Runnable {
    public Scroller v;
    /** The page list this manages. */
    public final APageListView s;
    /** Last touch position (x, y). */
    public int o;
    public int n;
    /** Scroll distance not yet applied to the list, in pixels. */
    public int q;

    public APageListEventManage(APageListView listView) {
        this.s = listView;
        this.v = new Scroller(listView.getContext());
    }

    /** Applies the pending scroll distance to the list. */
    @Override
    public void run() {
        if (q != 0) {
            s.scrollBy(0, q);
            q = 0;
        }
    }
}

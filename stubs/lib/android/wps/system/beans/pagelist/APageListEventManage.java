// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the touch and fling state of its page list.
package lib.android.wps.system.beans.pagelist;

import android.widget.Scroller;

public class APageListEventManage {
    public Scroller v;

    public APageListEventManage(APageListView listView) {
        this.v = new Scroller(listView.getContext());
    }
}

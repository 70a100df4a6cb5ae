// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: one page of its page list.
package lib.android.wps.system.beans.pagelist;

import android.content.Context;
import android.widget.FrameLayout;

public class APageListItem extends FrameLayout {
    public int pageIndex;

    public APageListItem(Context context, int pageIndex) {
        super(context);
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /** Redraws the page. */
    public void update() {
        invalidate();
    }

    /** Redraws the page, as the Word view's control asks for it. */
    public void c() {
        update();
    }
}

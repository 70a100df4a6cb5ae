// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the list of document pages; here a ListView over the pages' adapter.
package lib.android.wps.system.beans.pagelist;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import lib.android.wps.viewer.widget.MagnifierContainer;

public class APageListView extends ListView {
    /** Gap between pages in pixels. */
    public static int A = 8;

    public BaseAdapter k;
    public APageListEventManage l;
    public boolean z = true;
    public int i;
    public int pageIndex;
    public Object pageListener;
    public Object loadDataListener;
    public MagnifierContainer magnifierContainer;
    public boolean editModel;
    public float zoom = 1.0f;

    public APageListView(Context context) {
        super(context);
        setDividerHeight(A);
        // The host's top bar lies over the list: its height is kept free above the first page (the pages scroll on under it).
        setPadding(0, viewerconfig.ViewerConfig.topIndicatorHeight, 0, 0);
        setClipToPadding(false);
        this.l = new APageListEventManage(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.k = adapter instanceof BaseAdapter ? (BaseAdapter) adapter : null;
    }

    public int getPageCount() {
        ListAdapter adapter = getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getCurrentIndex() {
        return i;
    }

    public int getCurrentPageNumber() {
        return i + 1;
    }

    public APageListItem getCurrentPageView() {
        View child = getChildCount() == 0 ? null : getChildAt(0);
        return child instanceof APageListItem ? (APageListItem) child : null;
    }

    /** Stops a running fling. */
    public void c() {
        if (l != null && l.v != null) {
            l.v.forceFinished(true);
        }
    }

    /** Zooms the pages; the list keeps its scroll place (the focus point is not used). */
    public void v(boolean layout, int focusX, float zoom, int focusY) {
        u(zoom, layout);
    }

    /** In edit mode. */
    public boolean k() {
        return editModel;
    }

    /** The pages are still being laid out (no page shows yet). */
    public boolean l() {
        return getChildCount() == 0;
    }

    /** Shows the page with that number (1-based). */
    public void s(int pageNumber) {
        int index = Math.max(0, Math.min(pageNumber - 1, getPageCount() - 1));
        this.i = index;
        setSelection(index);
    }

    /** The zoom. */
    public float g() {
        return zoom;
    }

    /** Height of all pages up to the given count. */
    public int e(int pageCount) {
        View page = getCurrentPageView();
        int pageHeight = page == null ? 0 : page.getHeight();
        return (pageHeight + A) * pageCount + A;
    }

    public void u(float zoom, boolean layout) {
        this.zoom = zoom;
        if (layout) {
            requestLayout();
        }
    }

    public void setEditModel(boolean editModel) {
        this.editModel = editModel;
    }

    public void setMagnifierContainer(MagnifierContainer container) {
        this.magnifierContainer = container;
    }

    public void setLoadDataListener(Object listener) {
        this.loadDataListener = listener;
        // The stand-in lays every page out at once, so the pages are all set once the view runs.
        if (listener instanceof viewer.PageSetCallback) {
            post(() -> ((viewer.PageSetCallback) listener).onPageChanged(true));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        this.i = getFirstVisiblePosition();
        this.pageIndex = this.i;
    }
}

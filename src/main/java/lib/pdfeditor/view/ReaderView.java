/*
 * A continuous vertical page reader built on AdapterView. It keeps one focused page
 * (displayedIndex) and lays out the pages around it. Touch, fling, pinch and double-tap gestures
 * only add pending offsets to xScroll/yScroll or change scale, then call requestLayout.
 * layoutChildren consumes those offsets, places the focused page, stacks the following and earlier
 * pages, and moves the focus when the focused page scrolls past its slot in pageTops/pageStride.
 * The selected flag of each pageViews key is cleared and set again on every pass, and views left
 * unmarked are pruned into the weak viewCache, which getOrCreateView reuses.
 */
package lib.pdfeditor.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import cache.PageCache;
import app.listener.DialogCallback;
import config.Constants;
import app.animation.DispatchRunnable;
import listener.AddTextListener;
import listener.PageOrientationListener;
import listener.PageScrollListener;
import app.annotation.AspectRatio;
import app.annotation.Placement;
import app.annotation.Selection;
import app.preview.ActivityRef;
import handle.ScrollHandle;
import app.file.scan.TaskRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import lib.zj.pdfeditor.model.FitMode;

/**
 * Also serves as its own gesture, scale and double-tap listener, and as the Runnable that advances
 * a fling one step at a time.
 */
public class ReaderView extends AdapterView<Adapter>
        implements
        GestureDetector.OnGestureListener,
        ScaleGestureDetector.OnScaleGestureListener,
        Runnable, GestureDetector.OnDoubleTapListener {
    public static final int INITIAL_PAGE = 0;

    /**
     * Laid-out page views keyed by a Selection holding the page order and a selected flag. Lookups
     * scan for a matching order, and a view whose flag is still false at the end of layoutChildren
     * is removed.
     */
    public final HashMap<Selection, View> pageViews = new HashMap<>();
    /**
     * Views pruned by layoutChildren, held weakly so the system may still reclaim them.
     * getOrCreateView hands them back to the adapter for reuse.
     */
    public final ArrayList<WeakReference<View>> viewCache = new ArrayList<>();
    /**
     * Takes entries from the front and drops any whose view was already collected. Returns null
     * once the cache is empty, so the adapter then builds a fresh view.
     */
    private View getCacheView() {
        while (!viewCache.isEmpty()) {
            WeakReference<View> weakRef = viewCache.remove(0);
            if (weakRef != null && weakRef.get() != null) {
                return weakRef.get();
            }
        }
        return null;
    }
    /**
     * Collects the pages after the focused one until their heights fill twice the view height or
     * the document ends. With a view 1000 tall and pages 800 tall, the budget goes 2000, 1200,
     * 400, -400, so three pages are taken. A page measured 0 tall ends the list, since it would
     * never use up the budget.
     */
    private List<View> getNextViews() {
        List<View> ret = new ArrayList<>();
        int bottom = getHeight() * 2;
        for (int index = displayedIndex + 1; bottom> 0 && index < adapter.getCount(); index++){
            View v = getOrCreateView(index);
            if(v.getMeasuredHeight() == 0)return ret;
            bottom -= v.getMeasuredHeight();
            ret.add(v);
        }
        return ret;
    }
    /**
     * Mirror of getNextViews, walking back from the focused page toward page 0 with the same
     * double-height budget and the same stop on a 0-height page.
     */
    private List<View> getPreviousViews() {
        List<View> ret = new ArrayList<>();
        int top = getHeight() * 2;
        for (int index = displayedIndex - 1; top> 0 && index >= 0; index--){
            View v = getOrCreateView(index);
            if(v.getMeasuredHeight() == 0)return ret;
            top -= v.getMeasuredHeight();
            ret.add(v);
        }
        return ret;
    }
    /**
     * Zoom factor applied on top of fit-to-width sizing. onScale keeps it between 1 and 10.
     */
    public float scale = 1.0f;
    public int orientation;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public Scroller scroller;
    /**
     * Pending scroll offsets in pixels that the screen does not show yet. layoutChildren adds them
     * to the page positions and sets them back to 0.
     */
    public int yScroll;
    public int xScroll;
    /**
     * Index of the page that layout anchors on. Every other page is placed relative to it.
     */
    public int displayedIndex;
    public Adapter adapter;
    public boolean scaling;
    /**
     * Top of each page as a share of the view height, filled by computeHeights. It decides when
     * the focus passes to a neighbouring page.
     */
    public final ArrayList<Float> pageTops = new ArrayList<>();
    public final ArrayList<Float> pageLefts = new ArrayList<>();
    /**
     * Even per-page offset, used when pageTops has no entry for a page.
     */
    public float pageStride = 0;
    /**
     * Last scroller position already applied, so run adds only the movement since the previous
     * step.
     */
    public int flingX, flingY;
    /**
     * Makes the next layout place the focused page from the restore point or from the origin,
     * instead of from its current position.
     */
    public boolean resetLayout;
    public NameTextWatcher scrollRunner;
    public boolean scaleBlocked;
    public boolean animate = true;
    public boolean oomShown = false;
    /**
     * Summed page size plus spacing, in the units of the repository's placements. The value -1
     * means not computed, which makes the fits-on-screen checks false.
     */
    public long totalHeight = -1;
    public long totalWidth = -1;
    public int pageSpacing, pageMargin, bottomOffset;

    /**
     * Set by a rotation. The next reset layout starts the focused page at restoreX/restoreY
     * instead of at 0,0.
     */
    public boolean restorePosition = false;
    public int restoreY;
    public int restoreX;
    /**
     * Focus of the previous scale event. onScaleBegin sets it to -1, so the first event of a pinch
     * adds no pan.
     */
    public float lastFocusY;
    public float lastFocusX;


    
    /**
     * Only PDFPageView pages that are currently laid out and whose order is in the set are
     * affected. Each drops its rendered page, cancels pending work and invalidates, so it renders
     * again.
     */
    public final void resetPages(LinkedHashSet<Integer> seletecOrders) {
        for (Map.Entry<Selection, View> entry : pageViews.entrySet()) {
            if (entry.getKey().selected && seletecOrders.contains(entry.getKey().order)) {
                View v = entry.getValue();
                if (v instanceof PDFPageView) {
                    final PageView pageV = (PageView) v;
                    pageV.renderedPage = null;
                    pageV.cancelPending();
                    pageV.invalidatePage();
                }
            }
        }
    }

    

    /**
     * True from ACTION_DOWN until ACTION_UP. While it is set, run does not post the settle step
     * when a fling ends.
     */
    public boolean touchDown;
    /** Set while a finger drags the document. */
    public boolean isDragging;
    /** Set once the reader left its window and let its pages go. */
    public boolean released;

    public boolean isReleased() {
        return released;
    }
    public ScrollHandle scrollHandle;
    

    /**
     * Returns the first entry whose order matches, or null. When makeSelect is true it also marks
     * the view as kept for the current layout pass.
     */
    public final View findPageView(int index, boolean makeSelect) {
        for (Map.Entry<Selection, View> entry : pageViews.entrySet()) {
            if (entry.getKey().order == index) {
                if (makeSelect)
                    entry.getKey().selected = true;
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * A page that is already laid out is reused and marked. Otherwise the adapter builds the view,
     * possibly from a cached one, and it is added with addViewInLayout so no extra layout request
     * starts. It is then measured to the current scale and passed to both hooks.
     */
    public final View getOrCreateView(int index) {
        View child = findPageView(index, true);
        if (child != null) {
            return child;
        }
        child = adapter.getView(index, getCacheView(), this);
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        }
        addViewInLayout(child, 0, params, true);

        Selection selection = new Selection();
        selection.order = index;
        selection.selected = true;
        pageViews.put(selection, child);
        measureView(child);
        onPageViewCreated(index, child);
        onPageScaled(child, scale);
        return child;
    }

    /**
     * Uses pageTops when it holds the page, else stride times index. For example, stride 50 and
     * page 3 give 150.
     */
    public final float getPageOffset(int page) {
        if (!pageTops.isEmpty() && page < pageTops.size()) {
            return pageTops.get(page);
        }
        return pageStride * page;
    }

    /**
     * Gives the allowed scroll range as Rect(minX, minY, maxX, maxY), not the page's edges. A page
     * narrower than the view after dividing by scale is widened around its centre first. For
     * example, a view 1000 wide with a page spanning 0 to 2000 at scale 2 gives minX -1000 and
     * maxX 0. When min exceeds max, both become their midpoint. A page not laid out yet gives an
     * empty range.
     */
    public final Rect getPageBounds(View pageView) {
        if (pageView.getLeft() == 0 && pageView.getTop() == 0 && pageView.getTop() == 0 && pageView.getBottom() == 0) {
            return new Rect(0, 0, 0, 0);
        }
        int left = pageView.getLeft() + xScroll;
        int top = pageView.getTop() + yScroll;
        int right = pageView.getLeft() + pageView.getMeasuredWidth() + xScroll;
        int bottom = pageView.getTop() + pageView.getMeasuredHeight() + yScroll;

        if ((right - left) / scale < getWidth()) {
            float x = (left + right) / 2;
            left = (int) (x - getWidth() / 2 * scale);
            right = (int) (x + getWidth() / 2 * scale);
        }
        if ((bottom - top) / scale < getHeight()) {
            float y = (top + bottom) / 2;
            top = (int) (y - getHeight() / 2 * scale);
            bottom = (int) (y + getHeight() / 2 * scale);
        }

        int right_plus_left = getWidth() - right;
        int right_minus_left = -left;
        int bottom_plus_top = getHeight() - bottom;
        int bottom_minus_top = -top;

        if (right_plus_left > right_minus_left) {
            right_plus_left = (right_plus_left + right_minus_left) / 2;
            right_minus_left = right_plus_left;
        }

        if (bottom_plus_top > bottom_minus_top) {
            bottom_plus_top = (bottom_plus_top + bottom_minus_top) / 2;
            bottom_minus_top = bottom_plus_top;
        }

        return new Rect(right_plus_left, bottom_plus_top, right_minus_left, bottom_minus_top);
    }

    /**
     * Without a laid-out page the result is (0, 1). Otherwise start is how far the page top sits
     * from its offset slot, and end is the page height minus the distance to the next page's
     * offset, with the view height used for the last page. pageSpacing is added to both except on
     * page 0. layoutChildren feeds the first value into the scroll handle position.
     */
    public final AspectRatio getPageScrollRange(int pageIndex) {
        View pv = findPageView(pageIndex, false);
        if (pv == null) return new AspectRatio(0, 1);
        float pvOffset = getPageOffset(pageIndex);
        int pvHeight = pv.getMeasuredHeight();
        int pvTop = pv.getTop();
        float nextOffset = ((pageIndex + 1) < adapter.getCount())
                ? getPageOffset(pageIndex + 1)
                : getHeight();
        int startOffset = pageIndex == 0 ? 0 : pageSpacing;
        int endOffset = pageIndex == 0 ? 0 : pageSpacing;
        float start = (pvOffset - pvTop) + startOffset;
        float end = pvHeight - (nextOffset - pvOffset) + endOffset;
        return new AspectRatio(start, end);
    }

    /**
     * Hit test over the laid-out pages with strict bounds, so a point exactly on an edge misses.
     * When no page is hit it falls back to the focused page, which may be null.
     */
    public final View findViewAt(float x, float y) {
        for (Map.Entry<Selection, View> entry : pageViews.entrySet()) {
            if (entry.getKey().selected) {
                View view = entry.getValue();
                if (view != null && x > view.getLeft() && x < view.getRight() && y > view.getTop() && y < view.getBottom())
                    return view;
            }
        }
        View view = getDisplayedView();
        return view;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Same map as getChildViews, returned directly without a copy.
     */
    public HashMap<Selection, View> getAllCacheViews() {
        return pageViews;
    }

    /** The laid-out pages by their place in the document. */
    public HashMap<Selection, View> getChildViews() {
        return pageViews;
    }

    /** The laid-out view of the page (see {@link #findPageView(int, boolean)}). */
    public final View getPageViewAt(int index, boolean makeSelect) {
        return findPageView(index, makeSelect);
    }

    /**
     * Alias of findPageView, like getPageViewAt and getChildView.
     */
    public final View getViewAt(int index, boolean makeSelect) {
        return findPageView(index, makeSelect);
    }

    public final View getChildView(int index, boolean makeSelect) {
        return findPageView(index, makeSelect);
    }

    /** The screen's handler of touches on the pages while it edits them; null while none. */
    public View.OnTouchListener editListener;

    /** The search result changed: every laid-out page shows the boxes of the current result on it. */
    public void refresh() {
        // Holds the one current search result. Only the page whose number matches result.page gets
        // its boxes, and every other page has its boxes cleared to null.
        DocumentFileHelper result = DocumentFileHelper.current;
        for (View v : pageViews.values()) {
            if (v instanceof PageView) {
                PageView page = (PageView) v;
                page.searchBoxes = result != null && result.page == page.getPage() ? result.searchBoxes : null;
                page.refreshView();
            }
        }
    }

    /** The search text changed: every laid-out page is set up again without the old results. */
    public void resetSearch() {
        // Index -1 marks no highlighted match on the page.
        for (View v : pageViews.values()) {
            if (v instanceof PageView) {
                ((PageView) v).searchBoxes = null;
                ((PageView) v).searchIndex = -1;
                ((PageView) v).refreshView();
            }
        }
    }

    /**
     * Stores the current orientation so onSizeChanged can detect a rotation. pageSpacing is the
     * gap between stacked pages, and pageMargin is the smallest margin used when centring.
     */
    public final void initView(Context context) {
        gestureDetector = new GestureDetector(this);
        scaleDetector = new ScaleGestureDetector(context, this);
        scroller = new Scroller(context);
        scrollRunner = new NameTextWatcher(this, this);
        orientation = context.getResources().getConfiguration().orientation;
        pageSpacing = context.getResources().getDimensionPixelSize(R.dimen.pageview_result_height);
        pageMargin = context.getResources().getDimensionPixelSize(R.dimen.pageview_result_margin);
    }

    public ReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * In a layout-editor preview the detectors and scroller stay null. layoutChildren returns at
     * once in edit mode, so they are not needed there.
     */
    public ReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            initView(context);
        else {
            gestureDetector = null;
            scaleDetector = null;
            scroller = null;
            scrollRunner = null;
        }
    }

    public ReaderView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Marks the reader released and drops the orientation listener. It then recycles every
     * PDFPageView, both the laid-out ones and those still in the weak cache, so their bitmaps are
     * freed.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        released = true;
        pageOrientationListener = null;
        PageCache.clearAll();
        Constants.getInstance().getPreferences();
        com.google.android.play.core.assetpacks.c_2.x("releaseTasks");
        for (Map.Entry<Selection, View> entry : pageViews.entrySet()) {
            if (entry.getKey().selected) {
                View view = entry.getValue();
                if (view instanceof PDFPageView) {
                    ((PDFPageView) view).recycle();
                }
            }
        }
        for (WeakReference<View> weakRef : viewCache) {
            View view = weakRef.get();
            if (view instanceof PDFPageView) {
                ((PDFPageView) view).recycle();
            }
        }
    }

    public interface ScrollListener {

    }

    
    public int getDisplayedViewIndex() {
        return displayedIndex;
    }

    /**
     * Same as scrollToPage with animation on. Indexes out of range are ignored there.
     */
    public void setDisplayedViewIndex(int index) {
        scrollToPage(index, true);
    }

    /**
     * Looks up the page without marking it, so it returns null while the focused page is not laid
     * out.
     */
    public View getDisplayedView() {
        return findPageView(displayedIndex, false);
    }

    public View getFocusView() {
        return findPageView(displayedIndex, false);
    }

    public float getScale() {
        return scale;
    }

    /**
     * Bitmaps of a previous, different PDFPageAdapter are released first. A PDF adapter is
     * switched to fit-to-width, with page offsets and widths recomputed, and then starts loading
     * page sizes.
     */
    @Override
    public void setAdapter(Adapter adapter) {

        if (this.adapter != null && adapter != this.adapter && this.adapter instanceof PDFPageAdapter) {
            ((PDFPageAdapter) this.adapter).releaseBitmaps();
        }
        this.adapter = adapter;
        if (adapter instanceof PDFPageAdapter
                && FitMode.WIDTH != ((PDFPageAdapter) adapter).getRepository().fitMode) {
            PdfBuildManager pdfBuildManager = ((PDFPageAdapter) this.adapter).getRepository();
            pdfBuildManager.setFitMode(FitMode.WIDTH);
            computeHeights();
            computeWidths();
        }
        if (adapter instanceof PDFPageAdapter) {
            ((PDFPageAdapter) adapter).loadAllPageSizeIfNeed(20, new DialogCallback(this, 12));
        }
    }

    /**
     * Runs the onPageViewCreated hook again for each laid-out page, so a subclass can bind it
     * again.
     */
    public final void notifyAllPageViews() {
        for (Map.Entry<Selection, View> entry : pageViews.entrySet()) {
            if (entry.getKey().selected) {
                onPageViewCreated(entry.getKey().order, entry.getValue());
            }
        }
    }

    /**
     * Selection by index is not supported. scrollToPage moves between pages instead.
     */
    @Override
    public void setSelection(int n) {
        throw new UnsupportedOperationException(getContext().getString(R.string.not_implemented));
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Hook for subclasses, called when a page view is created and from notifyAllPageViews.
     */
    public void onPageViewCreated(int pageIndex, View pageView) {
    }

    /**
     * Hook called just before displayedIndex moves away from a page.
     */
    public void onPageLeaving(int index) {
    }

    public void setBottomOffset(int offset) {
        bottomOffset = offset;
    }

    /**
     * Tells a PDF adapter which page now has focus.
     */
    public void notifyPageChanged(int index) {
        if (adapter instanceof PDFPageAdapter) {
            ((PDFPageAdapter) adapter).onMoveToChild(index);
        }
    }

    public PageOrientationListener pageOrientationListener;
    public AddTextListener addTextListener;

    public AnnotationDeleteListener deleteAnnotation;

    public void setOnPageScrollListener(PageScrollListener pageScrollListener) {
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
    }

    public void setOnPageOrientationChangeListener(PageOrientationListener pageOrientationListener) {
        this.pageOrientationListener = pageOrientationListener;
    }

    /**
     * 0 while no adapter is set.
     */
    public int getPageCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * measurement stuff
     */
    public final void measureView(View v) {
        // Measures with spec 0 (unspecified) to get the natural size, then measures again with
        // exact sizes that fit the width of this view, times scale. For example, a natural width
        // of 540 in a view 1080 wide at scale 2 gives ratio 2, so a 540x760 page becomes
        // 2160x3040. Before this view has a width, the result is 0, which getNextViews treats as a
        // stop.
        v.measure(0, 0);
        float ratio = (float) getWidth() / v.getMeasuredWidth();
        v.measure((int) (v.getMeasuredWidth() * ratio * scale) | View.MeasureSpec.EXACTLY,
                (int) (v.getMeasuredHeight() * ratio * scale) | View.MeasureSpec.EXACTLY);
        int measuredWidth = v.getWidth();
        int measuredHeight = v.getHeight();
        onPageScaled(v, scale);
    }

    public final void computeHeights() {
        // Only PDF adapters with at most 20 pages get per-page tops. Larger documents use the even
        // stride set in onSizeChanged.
        if (!(adapter instanceof PDFPageAdapter) || adapter.getCount() > 20) return;
        SparseArray<Placement> placements = ((PDFPageAdapter) adapter).getRepository().placements;
        int size = placements.size();
        int totalHeight = 0;
        for (int i = 0; i < size; i++) {
            Placement placement = placements.valueAt(i);
            if (placement != null) {
                totalHeight += placement.height;
            }
        }
        // Spacing is counted once between each pair of pages, none for a single page.
        if (size == 1) {
            this.totalHeight = totalHeight;
        } else {
            this.totalHeight = totalHeight + (long) pageSpacing * (size - 1);
        }
        // Without known page heights the tops fall back to an even stride over the view height.
        if (totalHeight == 0) {
            pageStride = (float) getHeight() / adapter.getCount();
            return;
        }
        pageTops.clear();
        long totalOffset = 0;
        // Each top is the running height before the page, as a share of the sum, times the view
        // height. Heights 100 and 300 in a view 800 tall give tops 0 and 200. Keys 0 to size-1 are
        // read, and a page with no placement adds no entry.
        for (int j = 0; j < size; j++) {
            Placement placement = placements.get(j);
            if (placement != null) {
                float pageTop = ((float) totalOffset / totalHeight) * getHeight();
                pageTops.add(pageTop);
                totalOffset += placement.height;
            }
        }
    }

    public final void computeWidths() {
        // Same scheme as computeHeights along the width, filling pageLefts. There is no stride
        // fallback when no widths are known.
        if (!(adapter instanceof PDFPageAdapter) || adapter.getCount() > 20) return;
        SparseArray<Placement> placements = ((PDFPageAdapter) adapter).getRepository().placements;
        int size = placements.size();
        int totalWidth = 0;
        for (int i = 0; i < size; i++) {
            Placement placement = placements.valueAt(i);
            if (placement != null) {
                totalWidth += placement.width;
            }
        }
        if (size == 1) {
            this.totalWidth = totalWidth;
        } else {
            this.totalWidth = totalWidth + (long) pageSpacing * (size - 1);
        }
        if (totalWidth == 0) {
            return;
        }
        pageLefts.clear();
        long totalOffset = 0;
        for (int j = 0; j < size; j++) {
            Placement placement = placements.get(j);
            if (placement != null) {
                float pageLeft = (float) totalOffset / totalWidth * getWidth();
                pageLefts.add(pageLeft);
                totalOffset += placement.width;
            }
        }
    }

    /**
     * Hook for subclasses, called after a page is measured at a scale.
     */
    public void onPageScaled(View view, Float scale) {

    }


    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // A size of 0 falls back to the display size before it is published as the shared PageView
        // screen size.
        int width = w > 0 ? w : getContext().getResources().getDisplayMetrics().widthPixels;
        int height = h > 0 ? h : getContext().getResources().getDisplayMetrics().heightPixels;
        PageView.screenSize = new Point(width, height);
        // On a rotation the next layout is reset and restores a position, and an open page window
        // is dismissed. That cast requires the listener to be an ActivityRef.
        if (orientation != getContext().getResources().getConfiguration().orientation) {
            orientation = getContext().getResources().getConfiguration().orientation;
            resetLayout = true;
            restorePosition = true;
            if (pageOrientationListener != null) {
                ((ActivityRef) pageOrientationListener).activity.dismissPageWindow();
            }
        }
        restoreX = 0;
        restoreY = 0;
        // Scales the focused page's corner by the width change. For example, a top of -500 going
        // from 1080 to 2160 wide becomes -1000.
        if (restorePosition && resetLayout) {
            View view = getDisplayedView();
            if (view != null && ow != 0) {
                float rateChange = (w * 1.0f) / ow;
                restoreX = (int) (view.getLeft() * rateChange);
                restoreY = (int) (view.getTop() * rateChange);
            }
        }
        if (adapter instanceof PDFPageAdapter) {
            PdfBuildManager pdfBuildManager = ((PDFPageAdapter) adapter).getRepository();
            pdfBuildManager.refreshOnSizeChanged(w, h);
        }
        // Documents over 20 pages use only the even stride, recomputed when the height changes.
        // Smaller ones recompute the per-page offsets.
        if (adapter != null && adapter.getCount() > 20) {
            if (h != oh) {
                pageStride = ((float) h) / adapter.getCount();
                pageTops.clear();
            }
        } else {
            computeWidths();
            computeHeights();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // An out-of-memory error during layout is caught and reported in a dialog. oomShown keeps
        // a second dialog from opening until the first is dismissed.
        try {
            layoutChildren(changed);
        } catch (OutOfMemoryError e) {
            if (!oomShown) {
                oomShown = true;
                AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                alertDialog.setMessage("Out of memory during layout");
                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        oomShown = false;
                    }
                });
                alertDialog.show();
            }
        }
        int count = getHeight();
        int r = count;
    }

    /**
     * True only when the total height is known and, at the current scale, fits inside the view.
     * The pages are then centred and focus stays on page 0.
     */
    public final boolean isDocumentShorterThanView() {
        return totalHeight > 0 && (totalHeight * scale) < getHeight();
    }

    public final void layoutChildren(boolean changed) {
        if (isInEditMode()) {
            return;
        }
        // The check below skips layout before the first real size, and while the size is more than
        // three times the display, which would allocate huge page bitmaps.
        int cacheSize = viewCache.size();
        int viewSize = pageViews.size();
        if (getWidth() <= 0 || getHeight() <= 0 || getWidth() > getContext().getResources().getDisplayMetrics().widthPixels * 3 || getHeight() > getContext().getResources().getDisplayMetrics().heightPixels * 3)
            return; // pre-first-layout. Do not layout yet.
        // Pending scroll may carry the focused page out of its slot, and the focus then moves by
        // one page before layout. A document that fits always refocuses page 0.
        View focused = findPageView(displayedIndex, false);
        if (focused != null && (xScroll != 0 || yScroll != 0)) {
            if (isDocumentShorterThanView()) {
                displayedIndex = 0;
                notifyPageChanged(displayedIndex);
            } else {
                Point focusPoint = getCenterPoint(focused);

                // Content moving up: once the focused page's bottom passes the next page's offset,
                // focus advances. Next offset 200, bottom 250 and yScroll -60 give 190, which is
                // 200 or less, so the next page takes focus.
                if (yScroll < 0) {
                    if (displayedIndex + 1 < adapter.getCount()) {
                        float nextOffset = getPageOffset(displayedIndex + 1);
                        int bottom = focused.getBottom() + yScroll;
                        if (bottom <= nextOffset) {
                            post(new TaskRunnable(this, 8, focused, false));
                            scrollRunner.step();
                            onPageLeaving(displayedIndex);
                            displayedIndex++;
                            notifyPageChanged(displayedIndex);
                        }
                    }
                } else {
                    // Content moving down: once the focused page's top reaches its own offset,
                    // focus goes back one page.
                    if (displayedIndex > 0) {
                        float pageOffset = getPageOffset(displayedIndex);
                        int top = focused.getTop() + yScroll;
                        if (top >= pageOffset) {
                            post(new TaskRunnable(this, 8, focused, false));
                            scrollRunner.step();
                            onPageLeaving(displayedIndex);
                            displayedIndex--;
                            notifyPageChanged(displayedIndex);
                        }
                    }
                }
            }
        }
        // Clears every keep flag. Only pages found or created during this pass are marked again,
        // and the rest are pruned at the end.
        for (Map.Entry<Selection, View> entry : pageViews.entrySet())
            entry.getKey().selected = false;
        // The lookup also marks the focused page as kept. isNewView records whether it had to be
        // created.
        boolean isNewView = findPageView(displayedIndex, true) == null;
        View focusedView = getOrCreateView(displayedIndex);
        Point centerPoint = getCenterPoint(focusedView);
        int left, top;
        // A new focused view or a reset starts from the restore point or the origin. An existing
        // one keeps its position plus the pending scroll.
        if (isNewView || resetLayout) {
            resetLayout = false;
            post(new DispatchRunnable(this, 7));
            if (isDocumentShorterThanView() && displayedIndex != 0) {
                displayedIndex = 0;
                notifyPageChanged(displayedIndex);
                focusedView = getOrCreateView(displayedIndex);
            }
            if (restorePosition) {
                left = restoreX;
                top = restoreY;
            } else {
                left = 0;
                top = 0;
            }
        } else {
            if (focusedView.getLeft() != 0 || focusedView.getTop() != 0) {
                left = focusedView.getLeft() + xScroll;
                top = focusedView.getTop() + yScroll;
            } else {
                left = xScroll;
                top = yScroll;
            }
        }
        if (displayedIndex == 0) {
            focusedView.getTop();
        }
        // The pending scroll is now part of left/top. It is cleared so it is not applied twice.
        yScroll = 0;
        xScroll = 0;
        int right = left + focusedView.getMeasuredWidth();
        int bottom = top + focusedView.getMeasuredHeight();
        Rect boundsRect;
        if (focusedView.getMeasuredWidth() == 0 && focusedView.getMeasuredHeight() == 0) {
            boundsRect = new Rect(0, 0, 0, 0);
        } else {
            // A page wider than the view leaves no gap at either side. Left 100 with a width of
            // 2000 in a view 1000 wide becomes 0 to 2000. A narrower page is always centred.
            if (focusedView.getMeasuredWidth() > getWidth()) {
                if (left > 0) {
                    right -= left;
                    left = 0;
                }
                if (right < getWidth()) {
                    left += getWidth() - right;
                    right = getWidth();
                }
            } else {
                int pageLeftMargin = (getWidth() - focusedView.getMeasuredWidth()) / 2;
                if (left != pageLeftMargin) {
                    right += pageLeftMargin - left;
                    left = pageLeftMargin;
                }

            }
            // On page 0, a document that fits is centred vertically, with bottomOffset kept free
            // below it. Height 1000 and totalHeight 600 at scale 1 give a top of 200. Otherwise no
            // gap may open above the first page.
            if(displayedIndex == 0) {
                if ((totalHeight > 0) && ((totalHeight * scale) < getHeight())) {
                    if (bottomOffset > 0) {
                        if ((totalHeight * scale) < (getHeight() - bottomOffset))
                            top = (int) ((getHeight() - totalHeight * scale) - bottomOffset) / 2;
                        else
                            top = 0;
                    } else
                        top = (int) ((getHeight() - totalHeight * scale)) / 2;
                    bottom = top + focusedView.getMeasuredHeight();
                } else if (top > 0) {
                    bottom -= top;
                    top = 0;
                }
            }
            // On the last page, a document that fits has its bottom set to (total + view height) /
            // 2. Otherwise no gap may open below the last page.
            if(displayedIndex == adapter.getCount() - 1) {
                if ((totalHeight > 0) && ((totalHeight * scale) < getHeight())) {
                    if (bottomOffset > 0) {
                        if ((totalHeight * scale) < (getHeight() - bottomOffset)) {
                            bottom = (int) ((totalHeight * scale + getHeight()) - bottomOffset) / 2;
                            top = (int) (bottom - focusedView.getMeasuredHeight());
                        }
                        else {
                            bottom = (int) (totalHeight * scale);
                            top = (int) (bottom - focusedView.getMeasuredHeight());
                        }
                    } else {
                        bottom = (int) ((totalHeight * scale + getHeight())) / 2;
                        top = (int) (bottom - focusedView.getMeasuredHeight());
                    }
                } else if (bottom < getHeight()) {
                    top += getHeight() - bottom;
                    bottom = getHeight();
                }
            }

            boundsRect = new Rect(left, top, right, bottom);
        }
        int draw_l = boundsRect.left;
        int draw_t = boundsRect.top;
        int draw_r = boundsRect.right;
        int draw_b = boundsRect.bottom;

        focusedView.layout(draw_l, draw_t, draw_r, draw_b);

        // and how much does it need to be offset for the layout algorithm?
        Point focusedViewOffset = getCenterPointUnclamped(focusedView);

        Point screenMargin = new Point(Math.max((getWidth() - focusedView.getMeasuredWidth()) / 2, pageMargin),
                Math.max((getHeight() - focusedView.getMeasuredHeight()) / 2, pageMargin));
        int curr_bottom = draw_b;
        // Subtracting the focused page's centring offset lets every other page be placed at its
        // own centre offset plus curr_left, so all pages share one centre line. A focused page 800
        // wide at left 100 in a view 1000 wide gives curr_left 0, and a 600-wide page then starts
        // at 200.
        int curr_left = draw_l - focusedViewOffset.x;

        int curr_mid_x;
        int curr_t;
        int curr_r;
        int curr_l;
        int curr_b;
        int curr_top;
        // After focused, layout subsequent views
        List<View> bottomViews = getNextViews();
        // Following pages are stacked downward from the focused page's bottom, each pageSpacing
        // below the one before.
        for (View sv : bottomViews) {
            if (sv != null) {
                curr_mid_x = getCenterPointUnclamped(sv).x;

                curr_l = curr_mid_x + curr_left;
                curr_t = curr_bottom + pageSpacing;
                curr_r = curr_mid_x + sv.getMeasuredWidth() + curr_left;
                curr_b = curr_bottom + pageSpacing + sv.getMeasuredHeight();
                sv.layout(curr_l, curr_t, curr_r, curr_b);
                curr_bottom += pageSpacing + sv.getMeasuredHeight();
            }
        }

        // When the last page is laid out and its bottom sits above the view's bottom, everything
        // is shifted down so the document end stays pinned to the bottom.
        if (!isDocumentShorterThanView()) {
            // ensure bottom of document reached
            View lastView = findPageView(adapter.getCount() - 1, false);
            if (lastView != null && lastView.getBottom() < getHeight()) {
                yScroll = getHeight() - lastView.getBottom();
            }
        }
        // Applies that shift to the focused and following pages before the earlier pages are
        // stacked from the shifted top.
        if (xScroll != 0 || yScroll != 0) {
            draw_l += xScroll;
            draw_t += yScroll;
            draw_r += xScroll;
            draw_b += yScroll;
            focusedView.layout(draw_l, draw_t, draw_r, draw_b);
            for (View sv : bottomViews)
                sv.layout(sv.getLeft() + xScroll, sv.getTop() + yScroll, sv.getRight() + xScroll, sv.getBottom() + yScroll);
            xScroll = 0;
            yScroll = 0;
        }
        curr_top = draw_t;

        // Now back to beginning to layout the previous views
        curr_top -= pageSpacing;
        // Earlier pages are stacked upward from the focused page's top, pageSpacing apart.
        for (View sv : getPreviousViews()){
            if (sv != null) {
                Point svOffset = getCenterPointUnclamped(sv);
                curr_l = svOffset.x + curr_left;
                curr_t = curr_top - sv.getMeasuredHeight();
                curr_r = svOffset.x + sv.getMeasuredWidth() + curr_left;
                curr_b = curr_top;
                
                sv.layout(curr_l, curr_t, curr_r, curr_b);
                
                curr_top -= pageSpacing + sv.getMeasuredHeight();

            }
        }
        int selectviews = pageViews.size();
        Iterator<Map.Entry<Selection, View>> iterator = pageViews.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Selection, View> entry = iterator.next();
            // Unmarked pages leave the layout and the map. They are recycled and cached weakly
            // only while the cache holds fewer than 50.
            if (!entry.getKey().selected) {
                View view = entry.getValue();
                removeViewInLayout(view);
                if (viewCache.size() < 50) {
                    ((PageView) view).recycle();
                    viewCache.add(new WeakReference<>(view));
                }
                iterator.remove();
            }
        }
        
        // The handle shows the position as (focused index + share of the page scrolled) / page
        // count.
        if (scrollHandle != null) {
            int count = adapter.getCount();
            if (animate && count > 0) {
                scrollHandle.getCurrentPos();
                AspectRatio next = getPageScrollRange(displayedIndex);
                scrollHandle.setScroll((displayedIndex + next.aspectRatio) / count);
            }
        }
        // The restore point is used up only on a layout that changed the bounds, so it survives
        // passes that merely scroll.
        if (changed && restorePosition) {
            restorePosition = false;
            restoreX = 0;
            restoreY = 0;
        }
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child is sized through measureView, so pages follow the view width and the current
        // scale.
        int n = getChildCount();
        for (int i = 0; i < n; i++)
            measureView(getChildAt(i));
    }

    /**
     * Scales about the pinch focus. A focus 200 px right of the page's left edge with factor 1.5
     * adds 200 - 300 = -100 to xScroll, which keeps that point under the fingers. Movement of the
     * focus since the last event also pans the page.
     */
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        if (scaleBlocked) {
            scaling = false;
            return false;
        }
        scaling = true;
        float previousScale = scale;
        scale = Math.min(Math.max(scale * detector.getScaleFactor(), 1.0f), 10.0f);
        float scaleFactor = scale / previousScale;
        View v = findPageView(displayedIndex, false);
        if (v != null) {
            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();

            // Work out the focus point relative to the view top left
            int viewFocusX = (int) focusX - (v.getLeft() + xScroll);
            int viewFocusY = (int) focusY - (v.getTop() + yScroll);
            // Scroll to maintain the focus point
            xScroll += viewFocusX - viewFocusX * scaleFactor;
            yScroll += viewFocusY - viewFocusY * scaleFactor;
            if (lastFocusX >= 0)
                xScroll += focusX - lastFocusX;
            if (lastFocusY >= 0)
                yScroll += focusY - lastFocusY;
            lastFocusX = focusX;
            lastFocusY = focusY;
            requestLayout();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaling = true;
        // Ignore any scroll amounts yet to be accounted for: the
        // screen is not showing the effect of them, so they can
        // only confuse the user
        scaleBlocked = false;
        yScroll = 0;
        xScroll = 0;
        lastFocusX = -1;
        lastFocusY = -1;

        for (Map.Entry<Selection, View> entry : pageViews.entrySet()) {
            if (entry.getKey().selected) {
                View currentPageView = entry.getValue();
                if (currentPageView instanceof PDFPageView) {
                    ((PDFPageView) currentPageView).onScaleStart();
                }
            }
        }
        return true;
    }

    /**
     * Ending a pinch posts the settle step, which runs after the current touch dispatch.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

        scaling = false;

        post(new DispatchRunnable(this, 7));

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    /**
     * Cycles the zoom from 1 to 1.8, from 1.8 to 4, and from any other value back to 1. A scale of
     * 2 goes to 4, and 5 goes to 1. A tap outside the focused page zooms about that page's centre
     * instead. The change is animated over 350 ms by ZoomAnimationListener.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent e) {

        float mTargetScale;
        if (scale >= 1.0f && scale < 1.8f) {
            mTargetScale = 1.8f;
        } else if (scale >= 1.8f && scale < 4.0f) {
            mTargetScale = 4.0f;
        } else {
            mTargetScale = 1.0f;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(scale, mTargetScale);
        animator.setInterpolator(new DecelerateInterpolator());
        float x = e.getX();
        float y = e.getY();
        View pageView = findPageView(displayedIndex, false);
        if (pageView != null) {
            if (x < pageView.getLeft() || x > pageView.getRight())
                x = pageView.getLeft() + pageView.getMeasuredWidth() / 2.0f;
            if (y < pageView.getTop() || y > pageView.getBottom())
                y = pageView.getTop() + pageView.getMeasuredHeight() / 2.0f;
            if (scale < 1f && getWidth() > 0 && getHeight() > 0) {
                x = pageView.getLeft() + pageView.getMeasuredWidth() / 2.0f;
                y = pageView.getTop() + pageView.getMeasuredHeight() / 2.0f;
            }
        }
        ZoomAnimationListener listener = new ZoomAnimationListener(x, y);
        animator.addUpdateListener(listener);
        animator.addListener(listener);
        animator.setDuration(350);
        animator.start();
        return true;

    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * A new touch stops any running fling.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        scroller.forceFinished(true);
        touchActive = true;
        return true;
    }

    public boolean touchActive;

    /**
     * Flings are ignored during a pinch or without a focused page. Horizontal travel is limited by
     * getPageBounds, and vertical travel by ±5000 px from the start. flingX/flingY start at 0 so
     * run applies only deltas.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        if (scaling) {
            return true;
        }
        View v = findPageView(displayedIndex, false);
        if (v == null)
            return true;
        Rect bounds = getPageBounds(v);
        flingX = flingY = 0;
        Rect mainRect = new Rect(bounds);
        Rect tabViewRectangle = mainRect;
        tabViewRectangle.inset(-100, -100);
        
        View getView = getDisplayedView();
        if (adapter.getCount() <= 1) {
            scroller.fling(0, 0, (int) vx, (int) vy, bounds.left, bounds.right, -5000, 5000);
        } else if ((getDisplayedViewIndex() == -1 && getView.getBottom() < getMeasuredHeight())) {
            Rect scrollableView = getPageBounds(getView);
            Point point = new Point(Math.min(Math.max(0, scrollableView.left), scrollableView.right),
                    Math.min(Math.max(0, scrollableView.top), scrollableView.bottom));
            flingX = 0;
            flingY = 0;
            if (adapter.getCount() <= 2) {
                if (point.x != 0 || point.y != 0) {
                    scroller.startScroll(0, 0, point.x, point.y, 400);
                }

            } else if (point.y != 0) {
                scroller.startScroll(0, 0, point.x, point.y, 400);
            }
            scrollRunner.step();
        } else
            scroller.fling(0, 0, (int) vx, (int) vy, bounds.left, bounds.right, -5000, 5000);

        scrollRunner.step();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * Scrolling starts only when the gesture began over a page. The distances are subtracted so
     * the content follows the finger, and an axis on which the whole document fits is held at 0.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        if (scaling)
            return true;
        if (e1 == null || e2 == null) return true;
        View v = findViewAt(e1.getX(), e1.getY());
        if (v == null) {
            return true;
        }

        xScroll -= distanceX;
        yScroll -= distanceY;
        if (totalWidth > 0 && (totalWidth * scale) < getWidth()) {
            xScroll = 0;
        }

        if (totalHeight > 0 && (totalHeight * scale) < getHeight()) {
            yScroll = 0;
        }

        requestLayout();
        return true;
    }

    /**
     * Each animation frame sets scale to the animated value and shifts the pending scroll so the
     * point (startX, startY) in view coordinates stays fixed, as onScale does for a pinch.
     */
    public final class ZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        public final float startX;
        public final float startY;

        public ZoomAnimationListener(float startX, float startY) {
            this.startX = startX;
            this.startY = startY;
        }

        @Override
        public final void onAnimationCancel(Animator animation) {

        }

        /**
         * When the zoom ends at any scale other than 1, the settle step is posted.
         */
        @Override
        public final void onAnimationEnd(Animator animation) {
            View pageView = findPageView(displayedIndex, false);
            if (scale != 1f)
                post(new DispatchRunnable(ReaderView.this, 7));
        }

        @Override
        public final void onAnimationRepeat(Animator animation) {

        }

        /**
         * The focused PDF page is told a scale change has begun, as in onScaleBegin.
         */
        @Override
        public final void onAnimationStart(Animator animation) {
            View pageView = getDisplayedView();
            if (pageView instanceof PDFPageView) {
                ((PDFPageView) pageView).onScaleStart();
            }
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            Float value = (Float) animation.getAnimatedValue();
            float f = scale;
            scale = value;
            float scaleFactor = value / f;
            View pageView = findPageView(displayedIndex, false);
            if (pageView != null) {
                // Work out the zoom point relative to the view top left
                int viewFocusX = (int) startX - (pageView.getLeft() + xScroll);
                int viewFocusY = (int) startY - (pageView.getTop() + yScroll);
                // Scroll to keep the zoom point in place
                xScroll += viewFocusX - viewFocusX * scaleFactor;
                yScroll += viewFocusY - viewFocusY * scaleFactor;
                requestLayout();
            }
        }
    }

    public interface AnnotationDeleteListener {

    }

    public AddTextListener getAddTextListener() {
        return addTextListener;
    }

    public void setAddTextListener(AddTextListener addTextListener) {
        this.addTextListener = addTextListener;
    }

    public AnnotationDeleteListener getDeleteAnnotation() {
        return deleteAnnotation;
    }

    public void setDeleteAnnotation(AnnotationDeleteListener deleteAnnotation) {
        this.deleteAnnotation = deleteAnnotation;
    }

    /**
     * The scale detector always sees the event first. While a pinch runs, the tap and scroll
     * detector is skipped, so no scroll mixes into the zoom. Every event ends in a layout request.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        animate = true;

        scaleDetector.onTouchEvent(event);
        if (scaling)
            return true;
        gestureDetector.onTouchEvent(event);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            touchDown = true;
        }
        // On release with no fling running, the settle step is posted.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            touchActive = false;
            View v = findPageView(displayedIndex, false);
            if (v != null) {
                if (scroller.isFinished()) {
                    if (getDisplayedViewIndex() == 0) {
                        if (v.getTop() > 0) {
                            
                        }
                    }

                    if (!touchActive) {
                        post(new DispatchRunnable(this, 7));
                    }
                }

                if (getDisplayedViewIndex() == adapter.getCount() - 1) {
                    if (v.getBottom() < getMeasuredHeight()) {
                        
                    }
                }
            }
            touchDown = false;
        }

        requestLayout();
        return true;
    }

    /**
     * Offset that centres a view in this one, never negative. A view 1200 wide in one 1000 wide
     * gives -100, clamped to 0. getCenterPointUnclamped keeps the negative value, which
     * layoutChildren needs to align wider pages.
     */
    public final Point getCenterPoint(View v) {
        return new Point(Math.max((getWidth() - v.getMeasuredWidth()) / 2, 0),
                Math.max((getHeight() - v.getMeasuredHeight()) / 2, 0));
    }

    public final Point getCenterPointUnclamped(View v) {
        return new Point((getWidth() - v.getMeasuredWidth()) / 2,
                (getHeight() - v.getMeasuredHeight()) / 2);
    }

    public void onPageAttached(View pageView) {

    }

    public void onPageDetached(View pageView) {

    }

    /**
     * One fling step adds the scroller's movement since the last step. A current Y of 300 after
     * 120 adds 180 to yScroll, and the next step is then scheduled. Once the fling ends with no
     * finger down, the settle step is posted instead.
     */
    @Override
    public final void run() {

        if (!scroller.isFinished()) {
            scroller.computeScrollOffset();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            xScroll += (x - flingX);
            yScroll += (y - flingY);
            flingX = x;
            flingY = y;
            requestLayout();
            scrollRunner.step();
        } else if (!touchDown) {
            post(new DispatchRunnable(this, 7));
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    public boolean isScrollLocked() {
        return false;

    }

    /**
     * Out-of-range pages are ignored. resetLayout makes the next layout place the page from
     * the restore position or 0,0.
     */
    public final void scrollToPage(int page, boolean animate) {
        // Stops a running fling so it cannot move the new page. onPageLeaving sees the old index
        // before it changes.
        if (0 <= page && page < this.adapter.getCount()) {
            if (null != this.scroller && !scroller.isFinished()) {
                scroller.forceFinished(true);
            }
            this.animate = animate;
            onPageLeaving(displayedIndex);
            displayedIndex = page;
            notifyPageChanged(displayedIndex);
            resetLayout = true;
            requestLayout();
        }
    }

    /**
     * Gives the new core to the adapter, the laid-out PDF pages and the cached ones. Laid-out
     * pages then cancel their pending load and reset their bitmaps, so they draw again from the
     * new core.
     */
    public final void setCore(MuPDFCore core) {
        if (adapter instanceof PDFPageAdapter) {
            ((PDFPageAdapter) adapter).setNewCore(core);
        }
        for (Map.Entry<Selection, View> entry : pageViews.entrySet()) {
            if (entry.getKey().selected) {
                View currentPageView = entry.getValue();
                if (currentPageView instanceof PDFPageView) {
                    ((PDFPageView) currentPageView).setNewCore(core);
                }
            }
        }
        for (WeakReference<View> viewWeakReference : viewCache) {
            View view = viewWeakReference.get();
            if (view instanceof PDFPageView) {
                ((PDFPageView) view).setNewCore(core);
            }
        }
        for (Map.Entry<Selection, View> viewEntry : pageViews.entrySet()) {
            if (viewEntry.getKey().selected) {
                View view = viewEntry.getValue();
                if (view instanceof PageView) {
                    CancellableTask<Void, Boolean> asyncTask = ((PageView) view).loadTask;
                    if (asyncTask != null) {
                        asyncTask.cancel();
                        ((PageView) view).loadTask = null;
                    }
                    ((PageView) view).resetBitmap();
                }
            }
        }
    }

}

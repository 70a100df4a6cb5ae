/*
 * Turns a draggable page-number handle beside a PDFReaderView into a scrubber for the document.
 * Touch events move the handle through setPosition, which clamps its position to the parent's
 * inner height and derives scrollOffset, and setSelfScroll then turns scrollOffset into a page
 * plus a fraction and scrolls the reader. A reader view must be attached through setupLayout
 * before any of this happens, and canScroll also requires every size involved to be non-zero.
 * Down, move and release are reported to the preview activity through the listener, which must be
 * a PDFPreviewActivity.ScrollHandleListener.
 */
package lib.zj.pdfeditor.scroll;

import app.background.AppUtils;
import app.background.TaskRunnable;

import app.preview.PreviewLoadRunnable;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.play.core.assetpacks.c_2;

import app.annotation.AspectRatio;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

import java.util.HashMap;

import handle.ScrollHandle;

import lib.pdfeditor.view.ScrollStyleable;
import lib.pdfeditor.view.PDFReaderView;
import lib.pdfeditor.view.ReaderView.ScrollListener;

import monitor.AppMonitor;

public class ZjScrollHandle extends FrameLayout implements ScrollHandle {
    /**
     * Measured pixel width of the page-number text, keyed by the text's length, so every label
     * with the same number of digits shares one width.
     */
    public final HashMap<Integer, Integer> pageWidthCache = new HashMap<>();
    public boolean pageChanged = false;
    /**
     * Distance from the handle's top to the tracked position, ranging from 0 to the handle height
     * in the same proportion as position to the parent's inner height.
     */
    public float scrollOffset = 0f;
    public PDFReaderView readerView;
    public Boolean pendingScroll;

    public ScrollListener listener;
    /**
     * Raw-screen distance between the finger and the handle's top at touch-down, so dragging keeps
     * that grip point under the finger.
     */
    public float dragOffsetY;
    public int horizontalMargin;
    public int verticalMargin;
    public int visibilityRequest = VISIBLE;
    public boolean configChanged = false;
    public int hitPadding = 5;
    public int touchSlop = 20;

    /**
     * last requested handle position, in pixels of the parent's content height
     */
    public float position = 0f;
    public String pageNumText = "0";
    public final RectF handleBounds = new RectF();
    public final RectF touchBounds = new RectF();

    public ZjScrollHandle(Context context) {
        super(context);
        new Handler();
    }

    public ZjScrollHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Handler();
        readStyle(context, attrs, 0);
    }

    public ZjScrollHandle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new Handler();
        readStyle(context, attrs, defStyle);
    }

    /**
     * Style index 1 is read as the vertical margin and index 0 as the horizontal margin; both are
     * added to the text size in onMeasure. hitPadding is 2dp rounded and touchSlop is four times
     * that, so a density of 3 gives 6 and 24 pixels. The handle starts invisible until
     * setVisibility allows it to show.
     */
    public final void readStyle(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ScrollStyleable.ATTRS, defStyle, 0);
        try {
            verticalMargin = typedArray.getDimensionPixelSize(1, 0);
            horizontalMargin = typedArray.getDimensionPixelSize(0, 0);
        } catch (Exception ignored) {
        } finally {
            typedArray.recycle();
        }
        float density = context.getResources().getDisplayMetrics().density;
        hitPadding = (int) ((2 * density) + 0.5f);
        touchSlop = 4 * hitPadding;
        setVisibility(INVISIBLE);
    }

    /**
     * Falls back to page 0 when no reader view is attached.
     */
    private int getCurrentPage() {
        if (readerView != null) {
            return readerView.getDisplayedViewIndex();
        }
        return 0;
    }

    /**
     * position is a fraction of the scroll range. When sizes are not yet known, it is clamped to
     * [0, 1] and only scrollOffset is stored against the measured height. Otherwise the requested
     * visibility is reapplied and the handle moves to parentHeight × position, so 0.25 in an 800px
     * parent gives 200.
     */
    @Override
    public void setScroll(float position) {
        if (!canScroll()) {
            if (readerView != null) {
                if (position > 1) {
                    position = 1.0f;
                } else if (position < 0) {
                    position = 0.0f;
                }
                readerView.getClass();
                scrollOffset = position * getMeasuredHeight();
            }
        } else {
            if (readerView != null) {
                setVisibility(visibilityRequest);
                readerView.getClass();
                moveTo(getParentHeight() * position);
            }
        }
    }

    /**
     * Inner height of the parent with padding removed; 0 when the parent is not a ViewGroup.
     */
    private int getParentHeight() {
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            return parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        }
        return 0;
    }

    private int getParentWidth() {
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            return parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd();
        }
        return 0;
    }

    @Override
    public void setupLayout(PDFReaderView view) {
        this.readerView = view;
        post(new TaskRunnable(this, 19));
    }

    @Override
    public float getCurrentPos() {
        return position;
    }

    /**
     * set current handle position
     */
    public final void moveTo(float position) {
        setPosition(position);
    }

    /**
     * NaN and infinite values are dropped without changing state. Without a reader, viewHeight
     * stays 0, so any value clamps to 0. With a reader, for a parent of 1000 and a handle of 100,
     * pos 500 gives scrollOffset 50 and y 450, while pos 1000 gives y 900, so the handle's bottom
     * meets the parent's bottom.
     */
    private void setPosition(float pos) {
        if (Float.isInfinite(pos) || Float.isNaN(pos)) {
            return;
        }
        position = pos;
        float viewHeight = 0f;
        if (readerView != null) {
            viewHeight = getParentHeight();
        }
        float realPos;
        if (pos < 0) {
            realPos = 0;
        } else if (pos > viewHeight) {
            realPos = viewHeight;
        } else {
            realPos = pos;
        }
        float scroll = 1f;
        if (readerView != null) {
            viewHeight = getHeight();
            scroll = getParentHeight();
        }
        float offset = realPos / scroll;
        scrollOffset = offset * viewHeight;
        if (readerView != null) {
            setY(realPos - scrollOffset);
        }
        invalidate();
    }

    /**
     * Moves the handle by the finger's raw Y, adding the previous scrollOffset, then maps the new
     * scrollOffset to f = scrollOffset / height × pageCount. With a height of 100, 10 pages and an
     * offset of 35, f is 3.5, so the page is 3 and the fraction is 0.5.
     */
    private void setSelfScroll(MotionEvent e) {
        if (readerView == null) {
            return;
        }
        getParentHeight();
        int height = getHeight();
        float realOffsetY = e.getRawY() - dragOffsetY;
        readerView.getClass();
        setPosition(realOffsetY + scrollOffset);
        float f = scrollOffset / height * readerView.getPageCount();
        PDFReaderView view = readerView;
        if (view.adapter != null) {
            view.resetLayout = false;
            int page = (int) Math.floor(f);
            int current = view.displayedIndex;
            // Near the displayed page, the reader scrolls smoothly inside an already laid-out page
            // instead of jumping. A whole f snaps to that page's start, and f equal to the page
            // count, reached at the very bottom, snaps to the last page.
            if (page <= current + 1 && page >= current - 1) {
                float fraction = f - page;
                if (fraction == 0.0f) {
                    view.scrollToPage(page == view.adapter.getCount() ? page - 1 : page, false);
                } else if (view.findPageView(page, false) != null) {
                    // scroll inside a page that is already laid out
                    AspectRatio ratio = view.getPageScrollRange(page);
                    // yScroll is set from the page's scroll range minus the fraction, so a larger
                    // fraction gives a smaller yScroll.
                    view.yScroll = (int) ((ratio.aspectRatio - fraction) * ratio.height);
                    view.requestLayout();
                } else {
                    view.scrollToPage(page, false);
                }
            } else if (page >= 0 && page < view.adapter.getCount()) {
                view.scrollToPage(page, false);
            } else if (page == view.adapter.getCount()) {
                int lastPage = page - 1;
                if (view.displayedIndex != lastPage) {
                    view.scrollToPage(lastPage, false);
                }
            }
        }
        // Compared against the reader's displayed index, which may already have been updated by
        // the scroll above. The onTouchEvent caller uses pageChanged to decide whether to show the
        // page title.
        int num = (int) Math.floor(f);
        if (num != getCurrentPage()) {
            pageChanged = true;
        }
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean drawn;
        if (readerView != null) {
            readerView.getClass();
            drawn = super.drawChild(canvas, child, drawingTime);
        } else {
            drawn = super.drawChild(canvas, child, drawingTime);
        }
        return drawn;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configChanged = true;
    }

    /**
     * After a configuration change, position is rebuilt from the kept scrollOffset against the new
     * handle height. For example, an offset of 50, a height of 100 and a parent of 1200 give 600.
     * The flag stays set until a reader is attached and the height is non-zero.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (configChanged && readerView != null) {
            configChanged = false;
            int h = b - t;
            if (h != 0) {
                float pos = getParentHeight() * (scrollOffset / h);
                setPosition(pos);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = getChildAt(0);
        if (view instanceof TextView && readerView != null) {
            cacheWidth();
            view.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(Integer.MAX_VALUE), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(Integer.MAX_VALUE), View.MeasureSpec.AT_MOST));
            Integer cacheWidth = pageWidthCache.get((Integer) pageNumText.length());
            int viewWidth = cacheWidth != null ? cacheWidth : view.getMeasuredWidth();
            readerView.getClass();
            int width = Math.max(getMinimumWidth(), viewWidth + horizontalMargin);
            int newSize = view.getMeasuredHeight() + verticalMargin;
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(width), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(newSize), View.MeasureSpec.EXACTLY));
            readerView.getClass();
        } else {
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
        }
    }

    /**
     * All sizes must be positive because setPosition divides by the parent height and
     * setSelfScroll by the handle height.
     */
    public final boolean canScroll() {
        return readerView != null && readerView.getPageCount() > 0 && getParentWidth() > 0 && getParentHeight() > 0 && getWidth() > 0 && getHeight() > 0;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.canScroll() && event != null) {
            int action = event.getAction();
            // UP, CANCEL and POINTER_UP end the drag and notify the activity.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_POINTER_UP) {
                if (readerView != null) {
                    float viewHeight = getHeight();
                    int realPosition = (int) Math.floor((scrollOffset / viewHeight) * readerView.getPageCount());
                    if (realPosition != getCurrentPage()) {
                        setSelfScroll(event);
                    }
                }
                if (handleBounds.contains(event.getRawX(), event.getRawY())) {
                    performClick();
                }
                if (listener != null) {
                    PDFPreviewActivity activity = ((PDFPreviewActivity.ScrollHandleListener) listener).activity;
                    activity.scrollHandleTouched.set(false);
                    activity.onScrollHandleUp();
                }
                return true;
            }
            // Only ACTION_DOWN (0), ACTION_MOVE (2) and ACTION_POINTER_DOWN (5) drive dragging
            // here.
            if (action != 0 && action != 2 && action != 5) {
                return super.onTouchEvent(event);
            }
            if (action != 2) {
                if (listener != null) {
                    PDFPreviewActivity activity = ((PDFPreviewActivity.ScrollHandleListener) listener).activity;
                    activity.scrollHandleTouched.set(true);
                    activity.onScrollHandleDown(null);
                    AppUtils.sFlag = true;
                }
                readerView.getClass();
                // On a down event, the grip offset is recorded and both rectangles are centred on
                // the touch point: handleBounds by hitPadding, used as a tap zone, and touchBounds
                // by touchSlop, used for title refreshes.
                dragOffsetY = event.getRawY() - getY();
                handleBounds.set(event.getRawX(), event.getRawY(), event.getRawX(), event.getRawY());
                handleBounds.inset(-hitPadding, -hitPadding);
                touchBounds.set(event.getRawX(), event.getRawY(), event.getRawX(), event.getRawY());
                touchBounds.inset(-touchSlop, -touchSlop);
                if (listener != null) {
                    PDFPreviewActivity activity = ((PDFPreviewActivity.ScrollHandleListener) listener).activity;
                    activity.scrollHandleTouched.set(true);
                    activity.onScrollHandleDown(null);
                    AppUtils.sFlag = true;
                }
            }

            // Movement inside the tap zone does not scroll, so the down event itself and small
            // jitter return early.
            if (handleBounds.contains(event.getRawX(), event.getRawY())) {
                return true;
            }
            pageChanged = false;
            setSelfScroll(event);
            // Leaving touchBounds or changing page recentres the slop box, shows the page title,
            // and reposts the activity's runnable 1500 ms later. Because the old callback is
            // removed first, continued dragging keeps pushing it back.
            if ((!touchBounds.contains(event.getRawX(), event.getRawY()) || pageChanged) && listener != null) {
                touchBounds.set(event.getRawX(), event.getRawY(), event.getRawX(), event.getRawY());
                touchBounds.inset(-touchSlop, -touchSlop);
                PDFPreviewActivity activity = ((PDFPreviewActivity.ScrollHandleListener) listener).activity;
                View view = activity.pageTitleView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                Handler handler = activity.handler;
                if (handler != null) {
                    PreviewLoadRunnable runnable = activity.conversionHelper;
                    if (runnable != null) {
                        handler.removeCallbacks(runnable);
                        activity.handler.postDelayed(activity.conversionHelper, 1500L);
                    }
                }
            }
            return true;
        }

        return super.onTouchEvent(event);
    }

    public void setPageNum(int pageNum) {
        try {
            pageNumText = String.valueOf(pageNum);
        } catch (Exception e) {
            AppMonitor.getInstance().getReporter().getClass();
            c_2.x("ZjScrollHandle setPageNum");
            pageNumText = "0";
        }
        cacheWidth();
    }

    public void setPageNum(String pageNum) {
        pageNumText = pageNum;
        cacheWidth();
    }

    /**
     * Text is measured only the first time a given length appears, so later labels of that length
     * reuse the first measurement.
     */
    public final void cacheWidth() {
        if (this.getChildAt(0) instanceof TextView) {
            Integer length = this.pageNumText.length();
            HashMap<Integer, Integer> pageWidthCache2 = pageWidthCache;
            if (pageWidthCache2.get(length) == null) {
                final int i2 = (int) ((TextView) this.getChildAt(0))
                        .getPaint().measureText(this.pageNumText);
                Integer length2 = Integer.valueOf(this.pageNumText.length());
                pageWidthCache2.put(length2, i2);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.GONE) {
            visibility = View.INVISIBLE;
        }
        visibilityRequest = visibility;
        if (this.canScroll() && (readerView == null || !readerView.isScrollLocked() && readerView.adapter != null && readerView.adapter.getCount() > 1)) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * onTouchEvent casts this listener to PDFPreviewActivity.ScrollHandleListener, so any other
     * ScrollListener type fails with a ClassCastException there.
     */
    public void setOnTouchListener(ScrollListener listener) {
        this.listener = listener;
    }
}

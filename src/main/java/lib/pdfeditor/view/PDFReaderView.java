/*
 * Extends ReaderView with touch modes, stamp selection, search-result highlighting and empty hooks
 * that a screen overrides to follow the reader. In Drawing mode onTouchEvent takes every touch and
 * feeds one stroke to the page the finger went down on. In other modes touches go to ReaderView's
 * gesture handling, and in Viewing mode a confirmed tap hit-tests the page's stamps. Selection and
 * search state live in fields of each PageView in pageViews; the methods here write those fields,
 * then redraw the page and its children. currentSearchBoxIdx is also kept here, so the page that
 * becomes shown can be given the same index.
 */
package lib.pdfeditor.view;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.Map;

import app.annotation.Selection;
import app.annotation.StampItem;

/**
 * The PDF reader: {@link ReaderView} with the edit mode, the search result shown, and the hooks
 * through which the screen learns what the reader does (page changed, tap, hit, zoom, scroll).
 */
public class PDFReaderView extends ReaderView {

    /** What a touch on a page does. */
    public enum Mode {
        Viewing, Drawing, Stamp, TextStick
    }

    /**
     * onTouchEvent only checks for Drawing, and onSingleTapConfirmed acts only in Viewing; Stamp
     * and TextStick get ReaderView's gestures, and a tap in them does nothing.
     */
    public Mode mode = Mode.Viewing;
    /** Whether a tap on an annotation selects it (for deleting). */
    public boolean canSelectDelete = true;
    /** Index of the search result shown as the current one, -1 for none. */
    public long currentSearchBoxIdx = -1;

    public PDFReaderView(Context context) {
        super(context);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setCanSelectDelete(boolean canSelectDelete) {
        this.canSelectDelete = canSelectDelete;
    }

    /** The stamp selected by a tap (its frame on the page, see onSingleTapConfirmed), or null. */
    @Override
    public Object getSelectedItem() {
        // Returns the first framed box met in pageViews' iteration order, not necessarily the one
        // on the shown page.
        for (View v : pageViews.values()) {
            if (v instanceof PageView && ((PageView) v).annotationBox != null) {
                return ((PageView) v).annotationBox;
            }
        }
        return null;
    }

    /** Frames the given stamp box on the shown page; null takes the frame off every page. */
    public void setSelectedItem(Object item) {
        View shown = getDisplayedView();
        // Only the shown page keeps the box; a null or non-RectF item clears the frame on every
        // page.
        for (View v : pageViews.values()) {
            if (v instanceof PageView) {
                ((PageView) v).annotationBox = v == shown && item instanceof RectF ? (RectF) item : null;
                invalidatePage(v);
            }
        }
    }

    /** Marks the search result of that index on the shown page as the current one. */
    public void setCurrentSearchBoxIdx(long index) {
        currentSearchBoxIdx = index;
        View v = getDisplayedView();
        // The long index is cast to int, and only the shown page gets it; a page shown later gets
        // it through onPageChanged.
        if (v instanceof PageView) {
            ((PageView) v).searchIndex = (int) index;
            invalidatePage(v);
        }
    }

    /** Takes the search results off every page. */
    public void clearSearchResult() {
        currentSearchBoxIdx = -1;
        for (View v : pageViews.values()) {
            if (v instanceof PageView) {
                ((PageView) v).searchBoxes = null;
                ((PageView) v).searchIndex = -1;
                invalidatePage(v);
            }
        }
    }

    /** The laid-out view of the page, or null when the page has none. */
    public View getCachedView(int index) {
        // Linear scan matching Selection.order against the page index; a page with no entry in
        // pageViews gives null.
        for (Map.Entry<Selection, View> entry : pageViews.entrySet()) {
            if (entry.getKey().order == index) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Child views draw their own content, so invalidating only the page would leave their overlays
     * stale.
     */
    private static void invalidatePage(View v) {
        v.invalidate();
        if (v instanceof PageView) {
            PageView page = (PageView) v;
            for (int i = 0; i < page.getChildCount(); i++) {
                page.getChildAt(i).invalidate();
            }
        }
    }

    // ---- hooks for the screen ----

    /** The shown page changed. */
    public void onPageChanged(int pageNumber) {
        // Copying the index keeps the current result highlighted on the newly shown page; -1 shows
        // no current result.
        View v = getDisplayedView();
        if (v instanceof PageView) {
            ((PageView) v).searchIndex = (int) currentSearchBoxIdx;
        }
    }

    /** The reader was zoomed. */
    public void onDocZoom() {
    }

    /** A tap met something on a page (an annotation) or nothing. */
    public void onHit(Hit hit) {
    }

    /** A tap on the document that met nothing. */
    public void onDocumentTap() {
    }

    /** A touch went down on this page. */
    public void onActivePageChanged(int activePage) {
    }

    /** The screen is asked to show its rename dialog for the name. */
    public void onShowRenameDialog(String name) {
    }

    /** While true the reader reports no page changes to the screen. */
    public boolean isPaused() {
        // Returning false means every page change reaches onPageChanged unless a subclass
        // overrides this.
        return false;
    }

    /** The document moves under the finger. */
    public void onDocMotion() {
    }

    /** The document was scrolled. */
    public void onDocScroll() {
    }

    // ---- wiring of the hooks ----

    @Override
    public void notifyPageChanged(int index) {
        super.notifyPageChanged(index);
        if (!isPaused()) {
            onPageChanged(index);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The active page is reported before ReaderView handles the down event.
        View v = findViewAt(e.getX(), e.getY());
        if (v instanceof PageView) {
            onActivePageChanged(((PageView) v).getPage());
        }
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // isDragging stays true until onTouchEvent sees UP or CANCEL; onDocMotion fires before the
        // move and onDocScroll after it.
        isDragging = true;
        onDocMotion();
        boolean handled = super.onScroll(e1, e2, distanceX, distanceY);
        onDocScroll();
        return handled;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        onDocZoom();
    }

    /** The page a stroke is being drawn on in draw mode; null while no finger is down. */
    private PageView drawingPage;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer-index bits, so a second finger's down or up is not mistaken
        // for ACTION_DOWN or ACTION_UP.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (mode == Mode.Drawing) {
            // draw mode: a finger draws a stroke on the page it went down on; the document does not move
            if (action == MotionEvent.ACTION_DOWN) {
                View v = findViewAt(event.getX(), event.getY());
                drawingPage = v instanceof PageView ? (PageView) v : null;
                if (drawingPage != null) {
                    onActivePageChanged(drawingPage.getPage());
                    // Page-local coordinates: a touch at x=300 on a page whose left edge is at 100
                    // starts the stroke at x=200.
                    drawingPage.startDraw(event.getX() - v.getLeft(), event.getY() - v.getTop());
                }
            } else if (drawingPage != null && action == MotionEvent.ACTION_MOVE) {
                // Moves after a down outside every page are ignored, because drawingPage stays
                // null.
                drawingPage.continueDraw(event.getX() - drawingPage.getLeft(), event.getY() - drawingPage.getTop());
            } else if (drawingPage != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                // CANCEL also saves the stroke, and clearing drawingPage stops later moves from
                // reaching it.
                drawingPage.saveDraw();
                drawingPage = null;
            }
            // Every event is consumed in draw mode, so ReaderView never scrolls or zooms while
            // drawing.
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isDragging = false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * A tap in viewing mode: on a stamp of the page (when annotations may be selected) it selects
     * the stamp and reports Hit.Annotation; anywhere else it clears the selection, reports
     * Hit.Nothing and a document tap.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Returning false leaves the tap unconsumed in every mode but Viewing.
        if (mode != Mode.Viewing) {
            return false;
        }
        Hit hit = Hit.Nothing;
        View v = findViewAt(e.getX(), e.getY());
        // A page with no size or zero width is skipped, avoiding a division by zero below, and the
        // tap counts as Nothing.
        if (v instanceof PageView && ((PageView) v).size != null && v.getWidth() > 0) {
            PageView page = (PageView) v;
            // Maps view pixels to stamp-bound coordinates: sourceScale 1, width 1080 and size.x
            // 540 give scale 2, so a tap 400 px right of the page edge tests x=200.
            float scale = page.sourceScale * page.getWidth() / page.size.x;
            float x = (e.getX() - page.getLeft()) / scale;
            float y = (e.getY() - page.getTop()) / scale;
            // Cleared first, so a tap that misses every stamp also removes this page's frame.
            page.annotationBox = null;
            if (canSelectDelete) {
                for (StampItem item : page.stampItems) {
                    if (item != null && item.bounds != null && item.bounds.contains(x, y)) {
                        // A copy, so changing the frame never moves the stamp's own bounds; the
                        // first match in list order wins.
                        page.annotationBox = new RectF(item.bounds);
                        hit = Hit.Annotation;
                        break;
                    }
                }
            }
            invalidatePage(page);
        }
        if (hit == Hit.Nothing) {
            // Clears frames on all pages, not just the tapped one.
            setSelectedItem(null);
        }
        // onHit always fires, onDocumentTap only on a miss, and the tap is always consumed.
        onHit(hit);
        if (hit == Hit.Nothing) {
            onDocumentTap();
        }
        return true;
    }
}

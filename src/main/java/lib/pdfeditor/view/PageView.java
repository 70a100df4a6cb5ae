package lib.pdfeditor.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.annotation.AnnotationSnapshot;
import app.annotation.InkPath;
import app.annotation.StampItem;
import app.dispatch2.TextRegionExtractor;
import cache.PageCache;
import drawing.DoodleConfig;
import lib.zj.sticker.PDFFreeTextEditView;

/**
 * One page of the reader: the page drawn by {@link MuPDFCore} into a bitmap that fills the view,
 * and the page's state drawn above it (search boxes, links, text selection, annotation frame, ink,
 * stamps). Page-space values (boxes, stamps) are in points; the view scales them by
 * sourceScale * width / size.x.
 */
public class PageView extends ViewGroup implements EditablePage {

    /** The reader's size, set by the reader when it is laid out. */
    public static Point screenSize;

    public final Context context;
    public Context appContext;
    public MuPDFCore core;
    public int pageNumber;
    /** The page's size in view pixels at zoom 1. */
    public Point size;
    /** View pixels per point at zoom 1. */
    public float sourceScale;
    /** The page as drawn last; null while it is to be drawn again. */
    public Bitmap renderedPage;
    public CancellableTask<Void, Boolean> loadTask;
    public final ImageView entireView;

    public RectF[] searchBoxes;
    public int searchIndex = -1;
    public LinkInfo[] links;
    public boolean highlightsHidden;

    /** The selection, from its anchor (where it began) to the point it reached, in page space. */
    public RectF selectBox;
    public PointF selectAnchor;
    /** 1: a copy popup follows the selection. */
    public int copyPopupMode;
    public final StringBuilder pageText = new StringBuilder();
    public PopupWindow copyPopup;
    public View copyPopupView;

    /** The frame of the selected annotation, in page space; null when none is selected. */
    public RectF annotationBox;
    public PopupWindow deletePopup;
    public View deletePopupView;

    public final ArrayList<InkPath> inkPaths = new ArrayList<>();
    public InkPath activeInkPath;
    public View editView;

    /** Render filter of this page (see {@link MuPDFCore#setSkipStamp(int)}). */
    public int skipStamp = -1;
    public final List<StampItem> stampItems = new ArrayList<>();
    public final ArrayList<StampItem> savedStampItems = new ArrayList<>();

    public PageView(Context context, MuPDFCore core) {
        super(context);
        this.context = context;
        this.appContext = context.getApplicationContext();
        this.core = core;
        setBackgroundColor(Color.WHITE);
        entireView = new ImageView(context);
        entireView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(entireView);
    }

    /** Shows the page: its size at zoom 1 fits the reader; the drawing starts. */
    public void setPage(int page, PointF pageSize) {
        // A drawing still running for the page shown before is cancelled before this view takes
        // another page.
        cancelPending();
        pageNumber = page;
        DocumentFileHelper result = DocumentFileHelper.current;
        // Search boxes are shown only when the current result belongs to this page.
        searchBoxes = result != null && result.page == page ? result.searchBoxes : null;
        // The reader's size is preferred, then this view's own; when neither is known yet the
        // display's size is used.
        Point parent = screenSize != null ? screenSize : new Point(getWidth(), getHeight());
        if (parent.x <= 0 || parent.y <= 0) {
            parent = new Point(Resources.getSystem().getDisplayMetrics().widthPixels,
                    Resources.getSystem().getDisplayMetrics().heightPixels);
        }
        // Fit inside the reader: a 612 x 792 point page in 1080 x 1920 gives min(1.765, 2.424) =
        // 1.765, so size is 1080 x 1397.
        sourceScale = Math.min(parent.x / pageSize.x, parent.y / pageSize.y);
        size = new Point((int) (pageSize.x * sourceScale), (int) (pageSize.y * sourceScale));
        // A cached drawing of the page is shown at once, at whatever size it was made, until the
        // new drawing arrives.
        Bitmap cached = PageCache.get(page);
        if (cached != null && !cached.isRecycled()) {
            entireView.setImageBitmap(cached);
        }
        requestLayout();
        invalidatePage();
    }

    public int getPage() {
        return pageNumber;
    }

    public MuPDFCore getPDFCore() {
        return core;
    }

    public int getSkipStamp() {
        return skipStamp;
    }

    public void setSkipStamp(int skipStamp) {
        this.skipStamp = skipStamp;
    }

    /** Draws the page again at the view's present size. */
    public void refresh() {
        invalidatePage();
    }

    /** Starts drawing the page into a new bitmap; the bitmap replaces the shown one when done. */
    public void invalidatePage() {
        if (core == null || size == null) {
            return;
        }
        if (loadTask != null) {
            loadTask.cancel();
        }
        // Before layout the zoom-1 size stands in for the view's size.
        int w = getWidth() > 0 ? getWidth() : size.x;
        int h = getHeight() > 0 ? getHeight() : size.y;
        // a zoomed page is drawn at most at twice the reader's area
        long limit = screenSize != null ? 2L * screenSize.x * screenSize.y : 4L * size.x * size.y;
        if ((long) w * h > limit) {
            // Scaling both sides by the square root scales the area by the ratio and keeps the
            // aspect ratio; Math.max keeps each side at least 1 pixel.
            float f = (float) Math.sqrt((double) limit / ((long) w * h));
            w = Math.max(1, (int) (w * f));
            h = Math.max(1, (int) (h * f));
        }
        // These values are captured so a later change of page, filter or core does not alter a
        // drawing already running.
        final int bw = w;
        final int bh = h;
        final int page = pageNumber;
        final int filter = skipStamp;
        final MuPDFCore c = core;
        loadTask = new CancellableTask<Void, Boolean>() {
            private Bitmap bitmap;

            @Override
            protected Boolean doInBackground(Void unused) {
                // ARGB_8888 takes 4 bytes per pixel: 1527 x 2715 is about 16.6 MB per drawing.
                bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
                c.drawPage(bitmap, page, bw, bh, 0, 0, bw, bh, c.new Cookie(), filter);
                return true;
            }

            @Override
            protected void onPostExecute(Boolean done) {
                renderedPage = bitmap;
                entireView.setImageBitmap(bitmap);
                // The cache is keyed by page number only, so a later setPage shows this drawing
                // whatever size it was made at.
                PageCache.put(page, bitmap);
                loadTask = null;
                refreshView();
                onRendered();
                // stamps drawn over the page wait until the core has written them
                if (skipStamp == ~MuPDFCore.makeAnnotFlag(Annotation.Type.STAMP)) {
                    postDelayed(new PageStampRefreshTask(new StampRefreshTask(PageView.this)), 500);
                }
            }
        }.execute(null);
    }

    /** The page's new drawing is shown. */
    protected void onRendered() {
    }

    /** Whether the page's drawing is being made. */
    public boolean isRendering() {
        return loadTask != null;
    }

    /**
     * The busy indicator shown while the page's drawing is made (the reader waits while one is visible, see
     * PDFPreviewActivity.jumpToPage): this page view has none, its last drawing stays until the new one replaces it.
     */
    public View getRenderingView() {
        return null;
    }

    /** Takes the page's stamps as the core keeps them (see MuPDFCore#getPageStampAnnotMap) and shows them. */
    public void refreshStamps() {
        // stampItems becomes a copy of the core's list; a page with no entry shows no stamps.
        ArrayList<StampItem> items = MuPDFCore.getPageStampAnnotMap().get(pageNumber);
        stampItems.clear();
        if (items != null) {
            stampItems.addAll(items);
        }
        refreshView();
    }

    public void cancelPending() {
        if (loadTask != null) {
            loadTask.cancel();
            loadTask = null;
        }
    }

    /** Shows no page drawing until the next one is made. */
    public void resetBitmap() {
        // With no drawing, onLayout never asks for a redraw on zoom.
        renderedPage = null;
        entireView.setImageBitmap(null);
    }

    /** Lets go of everything of the page shown. */
    public void recycle() {
        cancelPending();
        resetBitmap();
        searchBoxes = null;
        links = null;
        selectBox = null;
        selectAnchor = null;
        annotationBox = null;
        activeInkPath = null;
        inkPaths.clear();
        if (copyPopup != null && copyPopup.isShowing()) {
            copyPopup.dismiss();
        }
        if (deletePopup != null && deletePopup.isShowing()) {
            deletePopup.dismiss();
        }
    }

    /** The page's text, line by line (see {@link MuPDFCore#textLines(int)}). */
    public TextChar[][] getText() {
        return core == null ? null : core.textLines(pageNumber);
    }

    /** Hands the selected characters, line by line, to the visitor. */
    public void processSelection(RangeClickListener visitor) {
        TextChar[][] text = getText();
        if (text == null || selectBox == null) {
            return;
        }
        // Nothing is visited when the page has no text or no selection.
        new TextRegionExtractor(text, selectBox).collectTextInRegion(visitor);
    }

    public void clearSelection() {
        selectBox = null;
        selectAnchor = null;
        pageText.setLength(0);
        if (copyPopup != null && copyPopup.isShowing()) {
            copyPopup.dismiss();
        }
        refreshView();
    }

    /** Drops the annotation picked on the page (its frame and delete popup) and the selection anchor. */
    public void resetSelectionState() {
        selectAnchor = null;
        annotationBox = null;
        if (deletePopup != null && deletePopup.isShowing()) {
            deletePopup.dismiss();
        }
        refreshView();
    }

    /** Takes the stamp framed by annotationBox off the page (it is written to the core on save). */
    @Override
    public void deleteSelectedAnnotation() {
        if (annotationBox == null) {
            return;
        }
        // Stamps are matched by exact equality of the four bounds values; only the first match is
        // taken off, and only from this view's list.
        for (int i = 0; i < stampItems.size(); i++) {
            StampItem item = stampItems.get(i);
            if (item != null && item.bounds != null && item.bounds.equals(annotationBox)) {
                stampItems.remove(i);
                break;
            }
        }
        annotationBox = null;
        if (deletePopup != null && deletePopup.isShowing()) {
            deletePopup.dismiss();
        }
        refreshView();
    }

    /**
     * The page's stamps as the core keeps them (see MuPDFCore#getPageStampAnnotMap); a stamp added
     * here shows at the next refreshStamps().
     */
    public ArrayList<StampItem> getStampAnnots() {
        HashMap<Integer, ArrayList<StampItem>> map = MuPDFCore.getPageStampAnnotMap();
        synchronized (map) {
            ArrayList<StampItem> items = map.get(pageNumber);
            if (items == null) {
                // When the core has no entry for the page, one is made from a copy of the stamps
                // shown here; the map's own list is returned, so stamps added to it go to the
                // core.
                items = new ArrayList<>(stampItems);
                map.put(pageNumber, items);
            }
            return items;
        }
    }

    /** A rectangle in this view's pixels, in page units (the units of the stamps' bounds). */
    public RectF toPageRect(RectF viewRect) {
        // Until the page is measured the scale is 1 and the rectangle comes back unchanged.
        // Example: sourceScale 1.765, size.x 1080 and width 2160 give 3.53 px per point, so 353 px
        // becomes 100 points.
        float scale = size == null || size.x == 0 || getWidth() == 0 ? 1f : sourceScale * getWidth() / size.x;
        return new RectF(viewRect.left / scale, viewRect.top / scale, viewRect.right / scale, viewRect.bottom / scale);
    }

    public ArrayList<StampItem> getPageStampData() {
        return new ArrayList<>(stampItems);
    }

    public ArrayList<StampItem> getSavedStampData() {
        return new ArrayList<>(savedStampItems);
    }

    /**
     * What became of the page's stamps since they were read: for each stamp of saved (by its index
     * among the page's stamps) the same stamp in current, where it stands now, or null when it was
     * taken off the page.
     */
    public static LinkedHashMap<Integer, StampItem> matchStampChanges(List<StampItem> saved, List<StampItem> current) {
        LinkedHashMap<Integer, StampItem> changes = new LinkedHashMap<>();
        // No saved list gives no changes; no current list maps every saved stamp to null. The map
        // keeps saved's order.
        if (saved == null) {
            return changes;
        }
        for (int i = 0; i < saved.size(); i++) {
            StampItem found = null;
            if (current != null) {
                for (StampItem item : current) {
                    // Stamps are compared by identity: a stamp replaced by an equal new object
                    // counts as taken off.
                    if (item == saved.get(i)) {
                        found = item;
                        break;
                    }
                }
            }
            changes.put(i, found);
        }
        return changes;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no size and no exact spec the page measures 0 x 0.
        int w = size != null ? size.x : 0;
        int h = size != null ? size.y : 0;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            w = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            h = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(w, h);
        // Every child is made exactly as large as the page, so overlays share the page's pixel
        // space.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, w, h);
        }
        // zoomed in or out well past the drawn size: draw the page again
        if (changed && renderedPage != null && loadTask == null
                && (Math.abs(w - renderedPage.getWidth()) > renderedPage.getWidth() / 4)) {
            // Posted, so the redraw starts after this layout pass and sees the new size.
            post(new PageRefreshTask(new RefreshTask(this)));
        }
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static List<InkPath> getInkPaths(PageView page) {
        return page.inkPaths;
    }

    /** Draws the ink stroke (page space) scaled to the view, in its colour, width and opacity. */
    public static void drawInkPath(PageView page, Canvas canvas, InkPath path, float scale, Paint paint) {
        if (path == null) {
            return;
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(path.color);
        // An opacity outside (0, 1] leaves the alpha the caller's paint already has; 0.5 gives
        // alpha 128.
        if (path.opacity > 0 && path.opacity <= 1) {
            paint.setAlpha(Math.round(path.opacity * 255));
        }
        // Stroke widths are kept in points, so the drawn width follows the zoom.
        paint.setStrokeWidth(path.strokeWidth * scale);
        // When segments are present, the flat point list is not drawn.
        if (path.segments != null) {
            for (PointF[] segment : path.segments) {
                drawPolyline(canvas, segment, scale, paint);
            }
        } else {
            drawPolyline(canvas, path.points.toArray(new PointF[0]), scale, paint);
        }
    }

    private static void drawPolyline(Canvas canvas, PointF[] points, float scale, Paint paint) {
        if (points == null || points.length == 0) {
            return;
        }
        // A lone point is drawn as a dot; the round cap makes it the stroke's width.
        if (points.length == 1) {
            canvas.drawPoint(points[0].x * scale, points[0].y * scale, paint);
            return;
        }
        android.graphics.Path p = new android.graphics.Path();
        p.moveTo(points[0].x * scale, points[0].y * scale);
        for (int i = 1; i < points.length; i++) {
            p.lineTo(points[i].x * scale, points[i].y * scale);
        }
        canvas.drawPath(p, paint);
    }

    /** What a touch on the page adds (the screen's accept mode); -1 for nothing. */
    public int acceptMode = -1;
    /** The free-text editor open on the page; null while none is. */
    public PDFFreeTextEditView freeTextEditView;

    public void setAcceptModeToPageView(int mode) {
        acceptMode = mode;
        invalidate();
    }

    /** Whether the page holds an annotation of that kind. */
    public boolean hasAnnotation(Annotation.Type type) {
        return core != null && core.countAnnotations(pageNumber, MuPDFCore.makeAnnotFlag(type)) > 0;
    }

    /** The free-text editor being typed in; null while none is open. */
    public PDFFreeTextEditView getEditingTextView() {
        return freeTextEditView;
    }

    /** The ink strokes drawn on the page and not yet written; null when there are none. */
    public List<InkPath> getPendingEdit() {
        // Null only when there are neither kept strokes nor a stroke in progress; with only a
        // stroke in progress the list returned may be empty.
        return inkPaths.isEmpty() && activeInkPath == null ? null : inkPaths;
    }

    /** Typing in the free-text editor ends: it loses the focus and keeps its text. */
    public void finishTextEditing() {
        if (freeTextEditView != null) {
            freeTextEditView.setFocus(false);
            freeTextEditView.invalidate();
            keepFreeText();
        }
    }

    /** The editor whose text the core's free-text map holds (see keepFreeText), and that entry. */
    private PDFFreeTextEditView keptEditView;
    private AnnotationSnapshot keptFreeText;

    /**
     * The editor's text, where it stands on the page, goes to the core's free-text map of the page (the screen's
     * "done" writes the map into the document); an editor kept before only updates its entry.
     */
    private void keepFreeText() {
        // The box is kept in page units, the same units as the stamps.
        RectF box = toPageRect(freeTextEditView.getBoxRect());
        // Only the first keep of an editor adds an entry to the map; later keeps update that same
        // entry, so finishing twice adds no duplicate. A different editor gets a new entry.
        if (keptEditView != freeTextEditView) {
            keptEditView = freeTextEditView;
            keptFreeText = new AnnotationSnapshot();
            keptFreeText.pageNumber = pageNumber;
            keptFreeText.rotation = 0;
            keptFreeText.fontName = "Helv";
            HashMap<Integer, ArrayList<AnnotationSnapshot>> map = MuPDFCore.getPageFreeTextAnnotMap();
            synchronized (map) {
                ArrayList<AnnotationSnapshot> items = map.get(pageNumber);
                if (items == null) {
                    items = new ArrayList<>();
                    map.put(pageNumber, items);
                }
                items.add(keptFreeText);
            }
        }
        keptFreeText.text = freeTextEditView.getText();
        keptFreeText.bounds = box;
        keptFreeText.color = freeTextEditView.getTextColor();
        // The font size goes from pixels to page units through the same scale: 35 px at 3.53 px
        // per point is about 9.9.
        keptFreeText.size = toPageRect(new RectF(0, 0, freeTextEditView.getFontSize(), 0)).width();
    }

    /** A finger went down on the page in draw mode (x, y in the page view's pixels): a stroke begins there. */
    public void startDraw(float x, float y) {
        DoodleConfig config = DoodleConfig.Holder.INSTANCE.getInstance();
        // The width of one view pixel in points; the configured width is taken as view pixels at
        // the present zoom.
        float pointsPerPixel = toPageRect(new RectF(0, 0, 1, 0)).width();
        activeInkPath = new InkPath();
        activeInkPath.color = config.getColor();
        activeInkPath.strokeWidth = config.getStrokeWidth() * pointsPerPixel;
        activeInkPath.opacity = 1f;
        // The first point is added at once, so a touch that never moves still leaves a one-point
        // stroke, drawn as a dot.
        continueDraw(x, y);
    }

    /** The finger moved on: the stroke goes on to (x, y). */
    public void continueDraw(float x, float y) {
        if (activeInkPath != null) {
            RectF point = toPageRect(new RectF(x, y, x, y));
            activeInkPath.points.add(new PointF(point.left, point.top));
            refreshView();
        }
    }

    /** The finger was lifted: the stroke becomes an ink annotation of the page in the core (undo takes it off). */
    public void saveDraw() {
        // The stroke in progress is cleared whether or not the core takes it; the page is drawn
        // anew only when it does. The stroke is not added to inkPaths.
        InkPath path = activeInkPath;
        activeInkPath = null;
        if (path != null && core != null && core.addInkAnnotation(pageNumber, path)) {
            updateAnnotations();
        }
    }

    /** Takes the free-text editor off the page, with what was typed in it. */
    public void resetFreeText() {
        if (freeTextEditView != null) {
            removeView(freeTextEditView);
            freeTextEditView = null;
        }
        invalidate();
    }

    /** The size of the text in the free-text editor, in pixels. */
    public void setFreeTextSize(int size) {
        if (freeTextEditView != null) {
            freeTextEditView.setFontSize(size);
            freeTextEditView.invalidate();
        }
    }

    /** Stops the animations running on the page and on what stands above it. */
    public void cancelAnimation() {
        animate().cancel();
        clearAnimation();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().cancel();
            getChildAt(i).clearAnimation();
        }
    }

    /** Draws again what stands above the page (selection, frames, ink, stamps). */
    public void refreshView() {
        invalidate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    /** The page's annotations changed in the core (undo, redo): the page and its stamps are drawn anew. */
    public void updateAnnotations() {
        refreshStamps();
        invalidatePage();
    }

    /** Editing ends: strokes, frame and free-text editor go, touches add nothing. */
    public void resetEditState() {
        acceptMode = -1;
        activeInkPath = null;
        inkPaths.clear();
        annotationBox = null;
        // This keeps the editor's text in the core's free-text map before editing ends.
        finishTextEditing();
        if (deletePopup != null && deletePopup.isShowing()) {
            deletePopup.dismiss();
        }
    }

    /** What the reader does once a text selection ends: the annotation kind to add, null for none. */
    public static final class SelectPopMode {
        /**
         * Static, so one setting is shared by every page.
         */
        public static Annotation.Type Annot_After_Select;
    }

    /** A later redraw of the page. */
    public static final class RefreshTask {
        public final PageView owner;

        public RefreshTask(PageView owner) {
            this.owner = owner;
        }
    }

    /** A later redraw of the page with its stamps, once the core has written them. */
    public static final class StampRefreshTask {
        public final PageView owner;

        public StampRefreshTask(PageView owner) {
            this.owner = owner;
        }
    }
}

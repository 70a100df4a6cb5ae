package lib.pdfeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;

import app.annotation.StampItem;
import lib.zj.sticker.PDFFreeTextEditView;

/**
 * A page of the PDF reader: {@link PageView} with the page's edits (stamps, images) that are
 * handed to the core, and the text of a selection gathered line by line (lineText into pageText).
 */
public class PDFPageView extends PageView {
    /** The line of the selection being gathered. */
    public StringBuilder lineText = new StringBuilder();

    public PDFPageView(Context context, MuPDFCore core) {
        super(context, core);
        Paint selectionPaint = new Paint();
        // Blue with alpha 0x4D (77 of 255), about 30% opaque, so the text shows through the
        // selection.
        selectionPaint.setColor(0x4D2196F3);
        // drawn over the page image (search boxes, links, selection, annotation frame, ink, stamps); refreshView redraws it
        addView(new PageOverlayView(this, context, new Paint(), dpToPx(2), selectionPaint, dpToPx(1), new Paint(), dpToPx(5), new Paint()));
    }

    /** The document was opened again: the page draws from the new core. */
    public void setNewCore(MuPDFCore core) {
        // Pending work is cancelled before the core changes, so nothing started for the old core
        // is kept on this page.
        cancelPending();
        this.core = core;
        invalidatePage();
    }

    /**
     * Opens the free-text editor on the page with that text, in that colour, size (pixels) and
     * weight, in the middle of the page; it takes the place of an editor open before.
     */
    public void addFreeText(String text, int color, float textSize, boolean bold) {
        resetFreeText();
        PDFFreeTextEditView box = new PDFFreeTextEditView(context);
        box.contentPaint.setFakeBoldText(bold);
        box.editText.getPaint().setFakeBoldText(bold);
        box.setTextColor(color);
        box.setFontSize(textSize);
        box.setText(text);
        // Before layout the view's size is 0; the page size is used then, or 0 without one.
        int w = getWidth() > 0 ? getWidth() : size != null ? size.x : 0;
        int h = getHeight() > 0 ? getHeight() : size != null ? size.y : 0;
        box.setVisibleRect(new Rect(0, 0, w, h));
        // With w 600 and h 800 the editor starts centred at (300, 400).
        box.setInitCenterPosition(new Point(w / 2, h / 2));
        freeTextEditView = box;
        addView(box);
        requestLayout();
    }

    /** A zoom begins: the popups of the page would stand in the wrong place, so they go. */
    public void onScaleStart() {
        if (copyPopup != null && copyPopup.isShowing()) {
            copyPopup.dismiss();
        }
        if (deletePopup != null && deletePopup.isShowing()) {
            deletePopup.dismiss();
        }
    }

    /** Draws the page anew from the core (after its annotations changed). */
    public void redrawPage() {
        cancelPending();
        invalidatePage();
    }

    /** Takes the stamps drawn above the page away (the page's drawing holds them now). */
    public void clearStamp() {
        stampItems.clear();
        annotationBox = null;
        invalidate();
        // The overlay child draws the stamps, so it must be redrawn as well.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    /** Hands the page's stamps, and their first state, to the core's record of edited pages. */
    public void flushChanges() {
        // The lists are copied, so later changes to the page's lists leave the core's record as it
        // was; the items are shared.
        MuPDFCore.addSavedPageStampAnnotMap(pageNumber, new ArrayList<>(savedStampItems));
        MuPDFCore.addPageStampAnnotDataMap(pageNumber, new ArrayList<>(stampItems));
    }

    /**
     * Puts the picked image on the page as a stamp: in the middle, at most half the page wide
     * and high, kept in its proportions.
     */
    public static void addImage(PDFPageView page, Uri uri) {
        if (page == null || uri == null || page.core == null) {
            return;
        }
        Bitmap bitmap;
        try (InputStream in = page.context.getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            // A failing open adds nothing, as do a null stream and an image that cannot be
            // decoded.
            return;
        }
        if (bitmap == null) {
            return;
        }
        android.graphics.PointF size = page.core.getPageSize(page.pageNumber);
        // A page of 600 by 800 and an image of 1200 by 400 give min(0.25, 1) = 0.25, so 300 by
        // 100. Small images are enlarged: 100 by 100 gives 3, so 300 by 300.
        float scale = Math.min(size.x / 2f / bitmap.getWidth(), size.y / 2f / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        StampItem item = new StampItem();
        item.bitmap = bitmap;
        item.pageNumber = page.pageNumber;
        item.pageIndex = page.pageNumber;
        item.rotation = 0;
        // Centred: 300 by 100 on 600 by 800 gives (150, 350, 450, 450).
        item.bounds = new RectF((size.x - w) / 2f, (size.y - h) / 2f, (size.x + w) / 2f, (size.y + h) / 2f);
        item.updateGeometry();
        // a stamp new on the page: the save adds it (see PDFPreviewActivity's stamp save, flipped = new)
        item.flipped = true;
        page.stampItems.add(item);
        // The core's record gets the new stamp at once, not on a later flush.
        page.flushChanges();
        page.annotationBox = new RectF(item.bounds);
        page.invalidate();
        for (int i = 0; i < page.getChildCount(); i++) {
            page.getChildAt(i).invalidate();
        }
    }

    /** An edit of the page's annotations. */
    public static final class AnnotTask {
        /** One step of that edit. */
        public static final class Job {
            /** What the step changed. */
            public static final class Result {
            }
        }
    }
}

/*
 * Takes the draw view's drawing cache, or the crop view's bitmap if there is none, as the size of
 * a blank layer. It paints every text sticker onto that layer and stretches the layer over the
 * crop view's bitmap in a new ARGB_8888 bitmap, which then replaces the image in both views. On an
 * exception or out-of-memory error it clears the activity's processing flag and logs an analytics
 * event instead of rethrowing.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview.TextStickerView;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;

// Composites the text stickers onto the image, shows the result,
// resets the text-editing UI and optionally clicks the confirm button.
public final class ComposeBitmapTask implements Runnable {
    public final RotateImageActivity activity;
    public final boolean performClickAfter;

    public ComposeBitmapTask(RotateImageActivity act, boolean clickAfter) {
        this.activity = act;
        this.performClickAfter = clickAfter;
    }

    @Override
    public void run() {
        RotateImageActivity act = activity;
        try {
            act.drawImageView.buildDrawingCache();
            Bitmap overlay = act.drawImageView.getDrawingCache();
            // When the cache is null, overlay becomes the same object as base, and the identity
            // check before recycle keeps base from being recycled.
            if (overlay == null) {
                overlay = act.cropView.getImageBitmap();
            }

            Bitmap base = act.cropView.getImageBitmap();
            // If either bitmap is missing, this returns before any bitmap is created or any view
            // is changed.
            if (overlay == null || base == null) {
                return;
            }

            // The layer takes the overlay's size, so sticker offsets measured in draw-view pixels
            // land inside it before it is stretched to the base size.
            Bitmap blank = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_4444);
            StringDecoder.decode("MGkabRlw", "ATz7YSQq");
            StringDecoder.decode("MHc6", "CL5EHbpI");
            overlay.getWidth();
            StringDecoder.decode("QGJo", "x4U16d2M");
            overlay.getHeight();
            // Only a separate cache bitmap is recycled; recycling base here would break the later
            // drawBitmap of base.
            if (overlay != base) {
                overlay.recycle();
            }
            Canvas blankCanvas = new Canvas(blank);
            blankCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));

            for (TextStickerView sticker : act.textStickerViews.values()) {
                sticker.buildDrawingCache();
                Bitmap stickerBmp = sticker.getDrawingCache();
                blankCanvas.save();
                // The sticker position is moved into the draw view's coordinates, e.g. sticker
                // left 120 and draw view left 20 give x = 100.
                blankCanvas.drawBitmap(stickerBmp, (float)sticker.getLeft() - (float)act.drawImageView.getLeft(),
                        (float)sticker.getTop() - (float)act.drawImageView.getTop(), null);
                blankCanvas.restore();
                // Each sticker's cache is freed right after it is drawn, so no more than one
                // sticker bitmap is held at a time.
                stickerBmp.recycle();
                sticker.destroyDrawingCache();
            }

            // Composite base + overlay onto finalBitmap, then display
            int fw = base.getWidth();
            int fh = base.getHeight();
            Bitmap finalBitmap = Bitmap.createBitmap(fw, fh, Bitmap.Config.ARGB_8888);
            Canvas finalCanvas = new Canvas(finalBitmap);
            PaintFlagsDrawFilter filter = new PaintFlagsDrawFilter(0, 3);
            finalCanvas.setDrawFilter(filter);

            finalCanvas.drawBitmap(base, 0f, 0f, null);
            // The whole layer is stretched to the base size, e.g. a 540x720 layer over a 1080x1440
            // base is drawn at twice its size.
            Rect src = new Rect(0, 0, blank.getWidth(), blank.getHeight());
            Rect dst = new Rect(0, 0, fw, fh);
            finalCanvas.drawBitmap(blank, src, dst, null);
            blank.recycle();
            // base is recycled only after it has been drawn into finalBitmap, and both views
            // receive finalBitmap just after.
            base.recycle();
            act.drawImageView.destroyDrawingCache();

            act.drawImageView.setImageBitmap(finalBitmap);
            act.cropView.setImageBitmap(finalBitmap);

            act.textMode = false;
            act.rotateIcon.setColorFilter(android.graphics.Color.WHITE);
            act.flipIcon.setColorFilter(android.graphics.Color.WHITE);
            act.textIcon.setColorFilter(android.graphics.Color.WHITE);
            act.drawIcon.setColorFilter(android.graphics.Color.WHITE);
            act.textToolLabel.setTextColor(android.graphics.Color.WHITE);
            act.textEditPanel.setVisibility(View.GONE);
            act.toolsPanel.setVisibility(View.VISIBLE);
            act.confirmButton.setVisibility(View.VISIBLE);

            // Views are removed before the map is cleared, because clearing first would leave
            // nothing to iterate.
            for (TextStickerView stk : act.textStickerViews.values()) {
                act.stickerContainer.removeView(stk);
            }
            act.textStickerViews.clear();
            act.cropView.c();
            act.refreshUi();

            // The click happens only after both views hold finalBitmap and text mode is off.
            if (performClickAfter) {
                act.confirmButton.performClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
            act.processing = false;
            AnalyticsEvents.logEvent(act,
                StringDecoder.decode("H2lQXyppNHQpciVkWm5l", "P9m1LXxw"),
                String.valueOf(e.getMessage()));
        } catch (OutOfMemoryError e) {
            act.processing = false;
            AnalyticsEvents.logEvent(PdfApplication.getAppContext(),
                StringDecoder.decode("DWQzSSVnIWUPdBtvAW0=", "3rRlUc13"),
                StringDecoder.decode("M2QKSRVnG2UrdAdvN20=", "cdsInPE5"));
        }
    }
}

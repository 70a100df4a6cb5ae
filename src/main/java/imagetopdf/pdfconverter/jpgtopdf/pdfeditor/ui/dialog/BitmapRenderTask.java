/*
 * Renders a square thumbnail of a PDF page for the preview screen and hands the bitmap to an image
 * view. The work happens in run, which does nothing unless the B_2.r check on the activity passes
 * and a renderer is present. The image view is then updated through ThreadUtil.runOnMainThread.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlinx.coroutines.B_2;
import app.file.scan.PdfPageRenderer;
import app.dispatch.DispatchRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

/**
 * Renders a thumbnail bitmap for a PDF preview page while the activity is usable
 * and posts it to the image view on the main thread.
 */
public final class BitmapRenderTask implements Runnable {

    public final PDFPreviewActivity activity;
    public final PdfPageRenderer bitmapSource;
    public final ImageView imageView;

    public BitmapRenderTask(PDFPreviewActivity activity, PdfPageRenderer bitmapSource, ImageView imageView) {
        this.activity = activity;
        this.bitmapSource = bitmapSource;
        this.imageView = imageView;
    }

    @Override
    public void run() {
            Bitmap bitmap = null;
            PDFPreviewActivity target = activity;
            // Nothing is rendered or posted unless this check returns true for the activity.
            boolean alive = B_2.r(target);
            if (alive) {
                PdfPageRenderer source = bitmapSource;
                if (source == null) {
                    return;
                }

                try {
                    // One dimension resource supplies both width and height, so the thumbnail is
                    // always square.
                    int size = target.getResources().getDimensionPixelSize(2131165927);

                    bitmap = source.renderThumbnail(size, size);
                    // A null bitmap posts nothing, so the image view keeps its current content.
                    if (bitmap != null) {
                        ThreadUtil.runOnMainThread(new DispatchRunnable(4, target, bitmap, imageView));
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
}

package tasks;

import app.preview.PreviewActionRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

/**
 * A step of the PDF preview run off the main thread; kind picks which. 1: the options menu's convert
 * entry (ActionClickListener3): the name becomes the preview's displayName, as the toolbar's convert
 * buttons set it, then unsaved changes are asked about first (PreviewActionRunnable 5) before the
 * conversion starts.
 */
public final class PreviewCallbackTask implements Runnable {

    public final int kind;
    public final PDFPreviewActivity.PreviewCallback callback;
    public final String name;

    public PreviewCallbackTask(int kind, PDFPreviewActivity.PreviewCallback callback, String name) {
        this.kind = kind;
        this.callback = callback;
        this.name = name;
    }

    @Override
    public final void run() {
        // Every other kind does nothing.
        if (kind == 1) {
            PDFPreviewActivity activity = callback.activity;
            // The name must be in place before PreviewActionRunnable 5 runs, as that step goes on
            // to the conversion.
            activity.displayName = name;
            // Runs on the calling thread; nothing is posted.
            new PreviewActionRunnable(activity, 5).run();
        }
    }
}

package nd;

import model.FileItem;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivity;

/**
 * Posted by the preview screen when the edited PDF has not changed (kind 0): a moment after the
 * progress dialog appeared, it closes the dialog and goes straight to the finish screen, as a
 * finished save does (the record is the one already saved).
 */
public final class ConvertDelayRunnable implements Runnable {
    public final PdfPreviewActivity activity;
    public final FileItem record;
    public final int kind;

    public ConvertDelayRunnable(PdfPreviewActivity activity, FileItem record, int kind) {
        this.activity = activity;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This runs after a delay, so the screen may have closed meanwhile; then nothing is
        // touched.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The dialog and the handler may each be unset, and each step is skipped on its own.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismissDialog();
        }
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(PdfPreviewActivity.Handler_PDF_CONVERT_SHOW_FINISH_SAVE);
        }
    }
}

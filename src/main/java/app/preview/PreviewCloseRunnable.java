package app.preview;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import app.image.io.StringDecoder;

import lib.pdfeditor.view.MuPDFCore;

// The `action` field selects which task this runnable performs.
public final class PreviewCloseRunnable implements Runnable {

    public final PDFPreviewActivity activity;
    public final int action;

    public PreviewCloseRunnable(PDFPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        PDFPreviewActivity context = activity;
        switch (action) {
            case 0: {
                PDFPreviewActivity previewActivity = context;
                StringDecoder.decode("", "");
                synchronized (SyncLock.class) {
                }
                MuPDFCore muPDFCore = previewActivity.pdfCore;
                if (muPDFCore != null) {
                    muPDFCore.onDestroy();
                    previewActivity.pdfCore = null;
                }
                return;
            }

            case 1: {
                PDFPreviewActivity previewActivity = context;
                previewActivity.showActionDialog(8, true);
                return;
            }

            case 2: {
                PDFPreviewActivity previewActivity = context;
                previewActivity.runPendingAction();
                return;
            }

            default: {
                PDFPreviewActivity previewActivity = context;
                MuPDFCore muPDFCore = previewActivity.pdfCore;
                if (muPDFCore != null && (muPDFCore.hasChanges() || previewActivity.hasPendingExport)) {
                    activity.runOnUiThread(new PreviewToolbarRunnable(previewActivity, 1));
                    return;
                } else {
                    activity.runOnUiThread(new PreviewActionRunnable(previewActivity, 3));
                    return;
                }
            }
        }
    }
}

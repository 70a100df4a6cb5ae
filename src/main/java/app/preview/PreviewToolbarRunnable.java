package app.preview;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

// The `action` field selects which task this runnable performs.
public final class PreviewToolbarRunnable implements Runnable {

    public final PDFPreviewActivity activity;
    public final int action;

    public PreviewToolbarRunnable(PDFPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        PDFPreviewActivity context = activity;
        switch (action) {
            case 0: {
                PDFPreviewActivity previewActivity = context;
                if (previewActivity.pdfCore != null && previewActivity.hasPendingExport) {
                    activity.runOnUiThread(new PreviewActionRunnable(previewActivity, 2));
                    return;
                } else {
                    activity.runOnUiThread(new PreviewLoadRunnable(previewActivity, 2));
                    return;
                }
            }

            case 1: {
                PDFPreviewActivity previewActivity = context;
                previewActivity.showActionDialog(9, true);
                return;
            }

            case 2: {
                PDFPreviewActivity previewActivity = context;
                previewActivity.showActionDialog(1, true);
                return;
            }

            default: {
                PDFPreviewActivity previewActivity = context;
                if (previewActivity.fileNameText.getVisibility() == View.VISIBLE) {
                    previewActivity.fileNameText.setVisibility(View.GONE);
                    return;
                }
                return;
            }
        }
    }
}

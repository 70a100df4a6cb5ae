package app.preview;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

import lib.pdfeditor.view.MuPDFCore;

public final class PreviewCloseTask implements Runnable {
    public final int index;
    public final PDFPreviewActivity.PreviewCallback owner;

    public PreviewCloseTask(PDFPreviewActivity.PreviewCallback callback, int i) {
        this.index = i;
        this.owner = callback;
    }

    @Override
    public void run() {
        switch (this.index) {
            case 0:
                PDFPreviewActivity activity = this.owner.activity;
                MuPDFCore pdfCore = activity.pdfCore;
                if (pdfCore == null || !(pdfCore.hasChanges() || activity.hasPendingExport)) {
                    activity.runOnUiThread(new PreviewExitTask(this.owner, 1));
                } else {
                    activity.runOnUiThread(new PreviewCloseTask(this.owner, 1));
                }

                break;
            default:
                this.owner.activity.showActionDialog(5, true);
                break;
        }
    }
}

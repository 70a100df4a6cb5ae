package app.preview;

import app.ui.anim.ClickRunnable;
import app.listener.DispatchRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

import lib.pdfeditor.view.MuPDFCore;

public final class PreviewExitTask implements Runnable {
    public final int index;
    public final PDFPreviewActivity.PreviewCallback owner;

    public PreviewExitTask(PDFPreviewActivity.PreviewCallback callback, int i) {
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
                    activity.runOnUiThread(new ClickRunnable(this.owner, 1));
                } else {
                    activity.runOnUiThread(new DispatchRunnable(this.owner, 3));
                }

                break;
            default:
                this.owner.activity.navigateToPage(1);
                break;
        }
    }
}

package app.preview;

import android.content.DialogInterface;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

public final class PreviewDismissListener implements DialogInterface.OnDismissListener {
    public final PDFPreviewActivity activity;

    public PreviewDismissListener(PDFPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        PDFPreviewActivity activity = this.activity;
        if (!activity.isExporting.get()) {
            activity.exportDialog.show();
        }
    }
}

package app.preview;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

// The `action` field selects which result handling this listener performs.
public final class DialogResultListener implements MessageDialog.MessageCallback {

    public final PDFPreviewActivity activity;
    public final int action;

    public DialogResultListener(PDFPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        PDFPreviewActivity previewActivity = activity;
        switch (action) {
            case 0: {
                previewActivity.setResult(20006);
                previewActivity.finish();
                return;
            }

            default: {
                previewActivity.finish();
                return;
            }
        }
    }
}

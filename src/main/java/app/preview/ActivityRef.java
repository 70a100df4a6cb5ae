package app.preview;

import callback.ActivityCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

public final class ActivityRef implements ActivityCallback {
    public final PDFPreviewActivity activity;

    public ActivityRef(PDFPreviewActivity activity) {
        this.activity = activity;
    }
}

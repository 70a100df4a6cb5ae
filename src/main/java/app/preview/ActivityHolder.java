package app.preview;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

public final class ActivityHolder {
    public final PDFPreviewActivity activity;

    public ActivityHolder(PDFPreviewActivity activity) {
        this.activity = activity;
    }
}

package app.preview;

import listener.PageOrientationListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

public final class ActivityRef implements PageOrientationListener {
    public final PDFPreviewActivity activity;

    public ActivityRef(PDFPreviewActivity activity) {
        this.activity = activity;
    }
}

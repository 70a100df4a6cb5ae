package lib.pdfeditor.view;

/** The page whose drawing has just been shown; handed to the UI thread once it is done. */
public final class PdfPageHolder {
    public final PDFPageView pageView;

    /**
     * The page view is held as given.
     */
    public PdfPageHolder(PDFPageView pageView) {
        this.pageView = pageView;
    }
}

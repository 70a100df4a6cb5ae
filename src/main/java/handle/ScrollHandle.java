package handle;

import lib.pdfeditor.view.PDFReaderView;

/** The reader's scroll handle: where it stands, as a fraction of the document, and moving it. */
public interface ScrollHandle {
    /**
     * The position is a fraction of the document, as the interface comment says.
     */
    float getCurrentPos();

    void setScroll(float position);

    /** Ties the handle to the reader whose pages it moves. */
    void setupLayout(PDFReaderView view);
}

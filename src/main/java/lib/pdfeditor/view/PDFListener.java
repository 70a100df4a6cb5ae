package lib.pdfeditor.view;

/**
 * Progress and result events of the long PDF jobs of {@link MuPDFCore} (render to images, merge,
 * lock and unlock). What the three values mean depends on the job; MuPDFCore documents each.
 */
public interface PDFListener {
    void onPdfEvent(int progress, int max, Object data);
}

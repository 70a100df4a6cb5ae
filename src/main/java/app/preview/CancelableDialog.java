package app.preview;

/**
 * The progress handle that the reader's save passes to {@link lib.pdfeditor.view.MuPDFCore#save(Object)}
 * and {@link lib.pdfeditor.view.MuPDFCore#saveToFd}; kind tells which save of the screen it serves.
 */
public final class CancelableDialog {
    /**
     * Final, so one handle serves the same save for its whole life.
     */
    public final int kind;

    public CancelableDialog(int kind) {
        this.kind = kind;
    }
}

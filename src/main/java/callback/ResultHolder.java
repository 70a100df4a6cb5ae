package callback;

/**
 * Where a chooser dialog writes its answer back: the dialog that opened it and the label that
 * shows the chosen value (SelectionDialog: a PdfSaveDialog and its orientation TextView).
 */
public final class ResultHolder {
    /**
     * Typed Object, so callers cast back to the dialog and label they passed.
     */
    public final Object dialog;
    public final Object label;

    public ResultHolder(Object dialog, Object label) {
        this.dialog = dialog;
        this.label = label;
    }
}

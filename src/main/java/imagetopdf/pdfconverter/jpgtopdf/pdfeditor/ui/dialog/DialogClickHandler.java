package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

/** Told how a file copy ended: the path of the copy, or an error code (1 storage full, 2 other) with its cause. */
public interface DialogClickHandler {
    /**
     * Called once the copy exists; path names the copy, not the source file.
     */
    void onSuccess(String path);

    void onError(int code, Exception e);
}

package lib.pdfeditor.view;

/** A page whose selected annotation can be deleted and whose editing can be thrown away. */
public interface EditablePage {
    void deleteSelectedAnnotation();

    /**
     * The caller redraws the view after this.
     */
    void resetEditState();
}

package lib.pdfeditor.view;

/** A page whose selected annotation can be deleted. */
public interface EditablePage {
    void deleteSelectedAnnotation();
}

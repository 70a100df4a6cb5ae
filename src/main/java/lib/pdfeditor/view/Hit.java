package lib.pdfeditor.view;

/** What a tap on a page met. */
public enum Hit {
    /**
     * There are only two outcomes: a tap met an annotation or nothing.
     */
    Nothing, Annotation
}

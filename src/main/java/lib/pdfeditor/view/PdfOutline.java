package lib.pdfeditor.view;

/** The outline (bookmarks) of a PDF document. */
public class PdfOutline {

    /** An entry of the outline. */
    public static class Item {
    }
}

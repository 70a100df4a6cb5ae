package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

/**
 * Which top bar the PDF reader shows: the main bar, the search bar, the annotation bar (a page
 * annotation is being made or picked) or the delete bar (a picked annotation can be deleted).
 */
public enum TopBarMode {
    Main,
    Search,
    Annot,
    Delete
}

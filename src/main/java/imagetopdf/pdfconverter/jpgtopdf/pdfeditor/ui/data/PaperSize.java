package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data;

/** Paper sizes a page can be laid out on, width and height in millimetres. */
public enum PaperSize {
    A3(297f, 420f),
    A4(210f, 297f),
    A5(148f, 210f),
    B4(250f, 353f),
    B5(176f, 250f),
    /** An ID-1 card (identity and bank cards): 85.6 x 54 mm. */
    ID_CARD(85.6f, 54f),
    /** An ID-3 passport page: 125 x 88 mm. */
    PASSPORT(125f, 88f);

    public final float width;
    public final float height;

    PaperSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.pdfmodule.pdfcons;

/** Page sizes, width and height in millimetres. */
public enum PDFPageSize {
    /** An ID-1 card (identity and bank cards): 85.6 x 54 mm. */
    BUSINESS_CARD(85.6f, 54f);

    public final float width;
    public final float height;

    /**
     * Width is the longer side, so the card lies in landscape.
     */
    PDFPageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}

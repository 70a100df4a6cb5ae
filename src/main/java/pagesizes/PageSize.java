package pagesizes;

import pdf.cos.AnalyticsTarget;
import pdf.cos.PdfArray;
import pdf.cos.PdfNumber;
import pdf.cos.PdfReal;

import java.util.ArrayList;

/**
 * A page box in PDF points, with some widely used sizes:
 * <UL>
 * <LI>LETTER 8.5" x 11"
 * <LI>LEGAL 8.5" x 14"
 * <LI><VAR>A3 297mm x 420mm</VAR>
 * <LI><VAR>A4 210mm x 297mm</VAR>
 * <LI><VAR>A5 148mm x 210mm</VAR>
 * </UL>
 */
public final class PageSize implements Listener {
    /**
     * This is the letter format of 8.5x11 inches.
     */
    public static final PageSize LETTER = new PageSize(612, 792);

    /**
     * This is the legal format of 8.5x14 inches.
     */
    public static final PageSize LEGAL = new PageSize(612, 1008);

    /**
     * This is the A3 format of 297x420 mm
     */
    public static final PageSize A3 = new PageSize(841.8898f, 1190.5513f);

    /**
     * This is the A4 format of 210x297 mm
     */
    public static final PageSize A4 = new PageSize(595.27563f, 841.8898f);

    /**
     * This is the A5 format of 148x210 mm
     */
    public static final PageSize A5 = new PageSize(419.52756f, 595.27563f);

    /** The sizes under the names the page previews use: B A3, C A5, D letter, E A4, F legal. */
    public static final PageSize SIZE_B = A3;
    public static final PageSize SIZE_C = A5;
    public static final PageSize SIZE_D = LETTER;
    public static final PageSize SIZE_E = A4;
    public static final PageSize SIZE_F = LEGAL;

    static {
        // Further standard sizes are built but not kept
        new PageSize(0, 2383.937f, 3370.3938f);
        new PageSize(0, 1683.7795f, 2383.937f);
        new PageSize(0, 1190.5513f, 1683.7795f);
        new PageSize(0, 297.63782f, 419.52756f);
    }

    /**
     * Lower-left and upper-right corner coordinates.
     */
    public final PdfArray box;

    public PageSize(final float width, final float height) {
        this(0, width, height);
    }

    public PageSize(final int Rotation, final float Width, final float Height) {
        this.box = new PdfArray();
        this.box.add(new PdfReal(0.0f));
        this.box.add(new PdfReal(0.0f));
        this.box.add(new PdfReal(Width + 0));
        this.box.add(new PdfReal(Height + 0));
    }

    /**
     * Creates a normalized box from the corner coordinates in the given array.
     */
    public PageSize(final PdfArray array) {

        ArrayList l = array.items;
        float[] actualBox = new float[l.size()];
        for (int i = 0; i < l.size(); i++) {
            PdfNumber rm = (PdfNumber) array.getObject(i);
            actualBox[i] = rm.floatValue();
        }
        this.box = new PdfArray();
        this.box.add(new PdfReal(Math.min(actualBox[0], actualBox[2])));
        this.box.add(new PdfReal(Math.min(actualBox[1], actualBox[3])));
        this.box.add(new PdfReal(Math.max(actualBox[0], actualBox[2])));
        this.box.add(new PdfReal(Math.max(actualBox[1], actualBox[3])));
    }

    /**
     * Returns the height of the box.
     * @return a height
     */
    public final float getHeight() {
        return ((PdfNumber) box.get(3)).floatValue() -
                ((PdfNumber) box.get(1)).floatValue();
    }

    /**
     * Returns the width of the box.
     * @return a width
     */
    public final float getWidth() {
        return ((PdfNumber) box.get(2)).floatValue() -
                ((PdfNumber) box.get(0)).floatValue();
    }

    /**
     * Creates a <CODE>String</CODE> representing this box.
     * @return a presentation of this box
     */
    @Override
    public final String toString() {
        return "[" + ((PdfNumber) box.get(0)).floatValue() + ',' +
                ((PdfNumber) box.get(1)).floatValue() + ',' +
                ((PdfNumber) box.get(2)).floatValue() + ',' +
                ((PdfNumber) box.get(3)).floatValue() + ']';
    }

    @Override
    public final AnalyticsTarget getBox() {
        return box;
    }
}

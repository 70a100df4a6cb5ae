package pdf.cos;

/**
 * A number object of a PDF.
 */
public abstract class PdfNumber extends AnalyticsTarget {

    /**
     * Every number reports its value as a float, whatever its kind.
     */
    public abstract float floatValue();
}

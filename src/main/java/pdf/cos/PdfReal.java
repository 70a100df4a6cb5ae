package pdf.cos;

/**
 * A real number object of a PDF.
 */
public final class PdfReal extends PdfNumber {
    public final float value;

    public PdfReal(float value) {
        this.value = value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public String toString() {
        // Java's float formatting is used, so 1.0f prints as "1.0".
        return String.valueOf(value);
    }
}

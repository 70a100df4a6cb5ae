/*
 * Holds a 2D affine transform as nine floats in a 3x3 layout with the translation in the last row.
 * It is filled from the identity, from a fixed scale, or from a com.tom_roush AffineTransform.
 */
package app.matrix;

public final class AffineMatrix implements Cloneable {
    /**
     * Indices 0 and 4 hold the x and y scale, 1 and 3 the shears, and 6 and 7 the translation.
     */
    public static final float[] IDENTITY = {
            1f,0f,0f,
            0f,1f,0f,
            0f, 0f, 1f,
    };

    /**
     * The reference is final but the contents are mutable, and each instance owns its own array.
     */
    public final float[] values = new float[9];

    public AffineMatrix() {
        java.lang.System.arraycopy(IDENTITY, 0, values, 0, 9);
    }

    // scale
    public AffineMatrix(int v) {
        // The argument is not read. Both axes scale by 0.001, and indices 2 and 5 stay 0 from
        // array creation.
        this.values[0] = 0.001f;
        this.values[1] = 0f;
        this.values[3] = 0f;
        this.values[4] = 0.001f;
        this.values[6] = 0F;
        this.values[7] = 0F;
        this.values[8] = 1f;
    }

    public AffineMatrix(com.tom_roush.harmony.awt.geom.AffineTransform src) {
        java.lang.System.arraycopy(IDENTITY, 0, this.values, 0, 9);
        // Doubles are narrowed to float, so any precision beyond float is lost.
        this.values[0] = (float) src.getScaleX();
        this.values[1] = (float) src.getShearY();
        this.values[3] = (float) src.getShearX();
        this.values[4] = (float) src.getScaleY();
        this.values[6] = (float) src.getTranslateX();
        this.values[7] = (float) src.getTranslateY();
    }

    @Override
    public Object clone() {
        // Copies into the new instance's own array, so later changes to the copy leave this matrix
        // unchanged.
        AffineMatrix clone = new AffineMatrix();
        java.lang.System.arraycopy(values, 0, clone.values, 0, 9);
        return clone;
    }

    @Override
    public String toString() {
        // Prints only the six affine entries and omits indices 2, 5 and 8.
        return new StringBuffer("[")
                .append(values[0] +",") //scaleX
                .append(values[1] + ",") //shearY
                .append(values[3] + ",") //shearX
                .append(values[4] + ",") //scaleY
                .append(values[6] + ",") //tx
                .append(values[7] + "]") //ty
                .toString();
    }
}

package app.math;

import com.google.android.play.core.assetpacks.g0_2;

/** A polynomial over GF(2^m); coefficient i belongs to x^i. */
public class FieldPolynomial {
    public FiniteField field;
    /** Index of the highest coefficient that is not 0; -1 for the zero polynomial. */
    public int degree;
    public int[] coefficients;

    /**
     * Leaves every field unset: degree stays 0, not the -1 of the zero polynomial, and
     * coefficients stays null.
     */
    public FieldPolynomial() {
    }

    public FieldPolynomial(FiniteField field, int[] coefficients) {
        this.field = field;
        // Zeros at the top are dropped: {3, 0, 5, 0} gives top 2 and a three-slot array.
        int top = degreeOf(coefficients);
        // At least one slot is kept, so the zero polynomial (top -1) is stored as {0} and the copy
        // takes no entries.
        this.coefficients = new int[top + 1 > 0 ? top + 1 : 1];
        System.arraycopy(coefficients, 0, this.coefficients, 0, top + 1);
        this.degree = top;
    }

    /**
     * Counts again from the array, so it stays right after coefficients change in place, unlike
     * the degree field until updateDegree runs.
     */
    public int getDegree() {
        return degreeOf(coefficients);
    }

    public static int degreeOf(int[] coefficients) {
        int i = coefficients.length - 1;
        while (i >= 0 && coefficients[i] == 0) {
            i--;
        }
        return i;
    }

    public int getCoefficient(int index) {
        // Indexes outside 0..degree read as 0, so polynomials of different lengths can be walked
        // alike.
        return index < 0 || index > degree ? 0 : coefficients[index];
    }

    public void updateDegree() {
        degree = degreeOf(coefficients);
    }

    /** The sum of two coefficient arrays: in GF(2^m) each pair of coefficients is XORed. */
    public int[] addCoefficients(int[] a, int[] b) {
        int[] longer = a.length >= b.length ? a : b;
        int[] shorter = longer == a ? b : a;
        // The sum keeps the longer length and may end in zeros: {1, 2} + {1, 2} gives {0, 0}.
        int[] sum = longer.clone();
        for (int i = 0; i < shorter.length; i++) {
            sum[i] ^= shorter[i];
        }
        return sum;
    }

    /** Every coefficient multiplied by the field element. */
    public int[] multiplyWithElement(int element, int[] coefficients) {
        int top = degreeOf(coefficients);
        // A zero polynomial or a zero element gives the one-slot array {0}.
        if (top == -1 || element == 0) {
            return new int[1];
        }
        int[] product = new int[top + 1];
        for (int i = 0; i <= top; i++) {
            product[i] = g0_2.z(coefficients[i], element, field.fieldPolynomial);
        }
        return product;
    }
}

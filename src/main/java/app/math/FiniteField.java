package app.math;

import com.google.android.play.core.assetpacks.g0_2;

/** The field GF(2^m): its elements are the bit polynomials of degree below m. */
public class FiniteField {
    /** The irreducible polynomial of degree m that the products are reduced by (bit i: x^i). */
    public final int fieldPolynomial;
    /** m. */
    public final int degree;

    public FiniteField(int fieldPolynomial) {
        this.fieldPolynomial = fieldPolynomial;
        // m is the index of the top set bit: 0b1011 gives 31 - 28 = 3.
        this.degree = 31 - Integer.numberOfLeadingZeros(fieldPolynomial);
    }

    public boolean isElement(int element) {
        // For m = 31, 1 << 31 would be negative, so only the sign is checked.
        return degree == 31 ? element >= 0 : element >= 0 && element < (1 << degree);
    }

    /** The inverse of the element: element^(2^m - 2); 0 gives 0. */
    public int inverse(int element) {
        int result = 1;
        int square = element;
        // The loop runs m - 1 times; for m = 1 it does not run and the result stays 1.
        for (int i = 1; i < degree; i++) {
            square = g0_2.z(square, square, fieldPolynomial);
            result = g0_2.z(result, square, fieldPolynomial);
        }
        // 0 is mapped to 0 after the loop rather than checked before it.
        return element == 0 ? 0 : result;
    }
}

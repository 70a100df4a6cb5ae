package com.google.android.play.core.assetpacks;

import android.content.Context;

import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter;
import com.zaldadex.pdfscanner.filterlib.group.ContrastFilterGroup;
import com.zaldadex.pdfscanner.filterlib.group.GrayscaleAiFilter;
import com.zaldadex.pdfscanner.filterlib.group.RawFilterGroup;
import com.zaldadex.pdfscanner.filterlib.group.ReverseColorAiFilter;
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType;

/** App helpers that the build placed in this package (not Play Core's own class). */
public class g0_2 {
    /** Whether the device has OpenGL ES 2.0, once the filters have asked; null before. */
    public static Boolean b;

    /** Whether the active network is connected now. */
    public static boolean y(Context context) {
        return network.ConnectivityUtil.isEnabled(context);
    }

    /**
     * The product of two elements of GF(2^m), whose elements are bit polynomials, reduced modulo
     * the field polynomial.
     */
    public static int z(int a, int b, int fieldPolynomial) {
        // Masking to unsigned keeps a polynomial with bit 31 set from sign-extending, so its
        // degree is read from the highest set bit.
        long poly = fieldPolynomial & 0xFFFFFFFFL;
        // Degree is the index of the highest set bit, e.g. 0x11D gives 8.
        int degree = 63 - Long.numberOfLeadingZeros(poly);
        long high = 1L << degree;
        long x = a & 0xFFFFFFFFL;
        long y = b & 0xFFFFFFFFL;
        long product = 0;
        // Carry-less multiplication: partial products are XORed, not added; two 32-bit operands
        // give at most 63 bits, which fit a long.
        while (x != 0) {
            if ((x & 1) != 0) {
                product ^= y;
            }
            x >>>= 1;
            y <<= 1;
        }
        // Clears each set bit from the top down to the degree, leaving a remainder below it.
        // Example with 0x11D: 2·0x80 = 0x100, and XOR 0x11D gives 0x1D.
        for (int bit = 63 - Long.numberOfLeadingZeros(product); bit >= degree; bit--) {
            if ((product & (1L << bit)) != 0) {
                product ^= poly << (bit - degree);
            }
        }
        return (int) product;
    }

    /** A new filter group of the given type. */
    public static BaseGroupAiFilter s(GroupAiFilterType type, Context context) {
        switch (type) {
            case CONTRAST:
                return new ContrastFilterGroup(context);
            case GRAYSCALE:
                return new GrayscaleAiFilter(context);
            case REVERSE_COLOR:
                return new ReverseColorAiFilter(context);
            // Every other type, including types added later, gets the raw group.
            default:
                return new RawFilterGroup(context);
        }
    }
}

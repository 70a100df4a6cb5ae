/*
 * Holds shared prime fields for 2 and 3 and builds extensions of GF(2) from the exponents of a
 * sparse modulus.
 */
package galois;

import java.math.BigInteger;

public abstract class FiniteFields {
    public static final PrimeField GF2 = new PrimeField(BigInteger.valueOf(2));
    public static final PrimeField GF3 = new PrimeField(BigInteger.valueOf(3));
    public static PolynomialExtensionField create(int[] exponents) {
        // An empty array throws here before any check message.
        if (exponents[0] != 0)
            throw new IllegalArgumentException("Irreducible polynomials in GF(2) must have constant term");
        for (int i = 1; i < exponents.length; i++) {
            // Each exponent must exceed the one before, so {0, 1, 4} passes and {0, 4, 1} throws;
            // the last entry is then the highest.
            if (exponents[i] <= exponents[i - 1])
                throw new IllegalArgumentException("Polynomial exponents must be montonically increasing");
        }
        return new PolynomialExtensionField(GF2, new Polynomial(exponents));
    }  
}

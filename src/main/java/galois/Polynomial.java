/*
 * Represents a polynomial by the exponents of its terms, kept in its own array; equality and
 * hashing go by that array's contents.
 */
package galois;

import org.spongycastle.util.Arrays;

public final class Polynomial {
    
    public final int[] exponents;
    
    public Polynomial(int[] exponents) {
        // Copying means later changes to the caller's array leave this polynomial unchanged.
        this.exponents = new int[exponents.length];
        System.arraycopy(exponents, 0, this.exponents, 0, exponents.length);
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Polynomial)) {
            return false;
        }

        Polynomial other = (Polynomial)o;
        // Comparison is element by element and order-sensitive, so {0, 1, 4} and {0, 4, 1} differ.
        return Arrays.areEqual(exponents,
                             other.exponents);
    }

    /**
     * Return the hash code of the exponents.
     *
     * @return a hash value for this polynomial.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(exponents);
    }
}

/*
 * Prime field identified only by its characteristic, with degree fixed at 1; equality and hashing
 * follow the characteristic alone.
 */
package galois;

import java.math.BigInteger;

public final class PrimeField implements FiniteField {
    public final BigInteger characteristic;
    
    public PrimeField(BigInteger characteristic) {
        this.characteristic = characteristic;
    }

    public final int getDegree() {
        // With degree 1, an extension's degree equals its modulus degree.
        return 1;
    }
    public final BigInteger getCharacteristic() {
        return characteristic;
    }
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PrimeField))
            return false;
        PrimeField other = (PrimeField)o;
        // Separate instances match when characteristics match, so new
        // PrimeField(BigInteger.valueOf(2)) equals GF2.
        return characteristic.equals(other.characteristic);
    }
    public final int hashCode() {
        return characteristic.hashCode();
    }
}

/*
 * Describes an extension of a prime field by a polynomial modulus; degree, characteristic,
 * equality and hashing all derive from the base field and modulus pair.
 */
package galois;

import org.spongycastle.util.Arrays;

import java.math.BigInteger;

public final class PolynomialExtensionField implements ExtensionField {
    public final PrimeField baseField;
    public final Polynomial modulus;
    
    public PolynomialExtensionField(PrimeField baseField, Polynomial modulus) {
        this.baseField = baseField;
        this.modulus = modulus;
    }
    
    @Override
    public final Polynomial getModulus() {
        return modulus;
    }

    @Override
    public final int getDegree() {
        // Takes the last exponent as the modulus degree, relying on ascending order; for {0, 1, 4}
        // over GF(2) the result is 1 * 4 = 4.
        int modulusDeg = (modulus.exponents[modulus.exponents.length - 1]);
        return baseField.getDegree() * modulusDeg;
    }
    @Override
    public final BigInteger getCharacteristic() {
        return baseField.characteristic;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PolynomialExtensionField))
            return false;
        PolynomialExtensionField other = (PolynomialExtensionField)o;
        return baseField.equals(other.baseField) && modulus.equals(other.modulus);
    }
    @Override
    public final int hashCode() {
        // Equal fields share a characteristic and exponent array, so they hash alike; the rotation
        // moves the modulus hash into the other half of the bits.
        return baseField.characteristic.hashCode() ^ Integer.rotateLeft(Arrays.hashCode(modulus.exponents), 16);
    }
}

/*
 * Common view of a finite field: its degree and characteristic.
 */
package galois;

import java.math.BigInteger;

public interface FiniteField {
    public int getDegree();
    public BigInteger getCharacteristic();
}

/*
 * Marks a finite field that also exposes its polynomial modulus.
 */
package galois;

public interface ExtensionField extends FiniteField {
    Polynomial getModulus();
}

package androidx.appcompat.libconvert.helper;

/**
 * Result codes of the PDF conversion engine (a_2); value is the number handed on in messages.
 */
public enum DynamicErrorCode {
    /**
     * Each value is negative and distinct; a new code needs its own number so a value maps back to
     * one code.
     */
    ConvertFailed(-1),
    Cancelled(-2),
    PasswordError(-3),
    FileNotFound(-4),
    NoSpaceException(-5),
    Unsupported(-6);

    public final int value;

    DynamicErrorCode(int value) {
        this.value = value;
    }
}

package util;

/** Writes numbers into byte arrays, most significant byte first. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The four bytes of {@code value} at {@code out[offset..offset+3]}. */
    public static void putInt(int value, int offset, byte[] out) {
        // Big-endian: 0x01020304 gives 01 02 03 04. Needs offset + 3 < out.length, else
        // ArrayIndexOutOfBoundsException.
        out[offset] = (byte) (value >>> 24);
        out[offset + 1] = (byte) (value >>> 16);
        out[offset + 2] = (byte) (value >>> 8);
        out[offset + 3] = (byte) value;
    }

    /** The eight bytes of {@code value} at {@code out[offset..offset+7]}. */
    public static void putLong(int offset, long value, byte[] out) {
        // The high half goes first, so the eight bytes are big-endian too.
        putInt((int) (value >>> 32), offset, out);
        putInt((int) value, offset + 4, out);
    }
}

/*
 * Numbers are built from single bytes, low byte first, and any read error or early end of stream
 * surfaces as an EOFException.
 */
package binary;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Reads the little-endian numbers of a binary record (a bitmap header) from a stream. */
public class BinaryReader {
    private final InputStream in;

    public BinaryReader(InputStream in) {
        this.in = in;
    }

    private int readByte() throws EOFException {
        int b;
        try {
            b = in.read();
        } catch (IOException e) {
            EOFException eof = new EOFException(e.getMessage());
            eof.initCause(e);
            throw eof;
        }
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    public int readUnsignedShort() throws EOFException {
        int low = readByte();
        // Bytes 0x34 then 0x12 give 0x1234.
        return low | (readByte() << 8);
    }

    public int readInt() throws EOFException {
        int low = readUnsignedShort();
        return low | (readUnsignedShort() << 16);
    }

    public long readUnsignedInt() throws EOFException {
        // Masking keeps the top bit as magnitude: bytes 01 00 00 80 read as int -2147483647 but
        // here as 2147483649.
        return readInt() & 0xFFFFFFFFL;
    }
}

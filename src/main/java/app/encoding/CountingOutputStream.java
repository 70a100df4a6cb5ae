package app.encoding;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream  {
    public long byteCount;

    @Override
    public final void write(int b) {
        ++byteCount;
    }

    @Override
    public final void write(byte[] buffer) {
        byteCount += buffer.length;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) {
        if (offset >= 0 && offset <= buffer.length && length >= 0 && offset + length <= buffer.length && offset + length >= 0) {
            byteCount += length;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }
}

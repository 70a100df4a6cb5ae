package model;

import java.io.ByteArrayOutputStream;

/**
 * Writes the data of a {@link ParamMap} stream; the bytes are stored in it on close.
 */
public final class MapOutputStream extends ByteArrayOutputStream {
    public final ParamMap target;

    public MapOutputStream(ParamMap target) {
        this.target = target;
    }

    @Override
    public void close() {
        // Each close replaces the data with all bytes written so far.
        target.data = toByteArray();
    }
}

/*
 * Handles the byte feeding for digests built on 32-bit words. set and updateByte gather bytes,
 * subclasses consume each word through processBlock, and finish adds padding and the message
 * length before the final compress.
 */
package crypto.sha;

import app.calvito.CalviTo;

/**
 * Collects input into 4-byte words and passes each full word to {@link #processBlock}.
 */
public abstract class BlockDigest implements CalviTo {
    /**
     * Total bytes fed so far; finish turns it into the bit length.
     */
    public long byteCount;
    public final byte[] buffer = new byte[4];
    public int bufferPos = 0;

    @Override
    public final void set(int length, byte[] input) {
        // A negative length counts as empty input, and bytes are always read starting at input
        // index 0.
        length = Math.max(0, length);
        int offset = 0;
        byte[] buffer = this.buffer;
        // first complete a partially filled word
        if (this.bufferPos != 0) {
            while (offset < length) {
                buffer[this.bufferPos++] = input[offset++];
                if (this.bufferPos == 4) {
                    this.processBlock(0, buffer);
                    this.bufferPos = 0;
                    // Stops after one word so the rest goes to the word loop below; if input runs
                    // out first, the bytes just stay buffered.
                    break;
                }
            }
        }

        // Rounds the remaining count down to a multiple of 4. With length 10 and 1 byte already
        // buffered, offset is 3 here, 7 & ~3 is 4, so one word is read at offset 3 and 3 bytes are
        // buffered.
        int blockEnd = offset + (length - offset & ~3);
        for (; offset < blockEnd; offset += 4) {
            this.processBlock(offset, input);
        }

        while (offset < length) {
            buffer[this.bufferPos++] = input[offset++];
        }

        this.byteCount += length;
    }

    public final void finish() {
        // Taken before padding, because updateByte also raises byteCount.
        long bitLen = this.byteCount << 3;
        this.updateByte((byte) -128);

        // Zero bytes fill out the current 4-byte word.
        while (this.bufferPos != 0) {
            this.updateByte((byte) 0);
        }

        this.appendLength(bitLen);
        this.compress();
    }

    public void reset() {
        this.byteCount = 0L;
        this.bufferPos = 0;

        for (int i = 0; i < this.buffer.length; ++i) {
            this.buffer[i] = 0;
        }

    }

    public final void updateByte(byte value) {
        byte[] buffer = this.buffer;
        int pos = this.bufferPos++;
        buffer[pos] = value;
        if (this.bufferPos == buffer.length) {
            this.processBlock(0, buffer);
            this.bufferPos = 0;
        }

        ++this.byteCount;
    }

    public abstract void compress();

    public abstract void appendLength(final long bitLength);

    public abstract void processBlock(final int offset, final byte[] input);
}

/*
 * SHA-512 variant of Sha2Base. initState sets its eight starting values, and add writes all eight
 * 64-bit state words as a 64-byte digest.
 */
package crypto.sha;

import util.ByteUtils;

final public class Sha512Digest extends Sha2Base {
    @Override
    public String getName() {
        return "SHA-512";
    }

    @Override
    public int getCount() {
        return 64;
    }

    @Override
    public int add(byte[] out) {
        // Order matters: reset is called before h0-h7 are read and initState after. out must hold
        // 64 bytes, filled at offsets 0 to 56.
        this.reset();
        ByteUtils.putLong(0, this.h0, out);
        ByteUtils.putLong(8, this.h1, out);
        ByteUtils.putLong(16, this.h2, out);
        ByteUtils.putLong(24, this.h3, out);
        ByteUtils.putLong(32, this.h4, out);
        ByteUtils.putLong(40, this.h5, out);
        ByteUtils.putLong(48, this.h6, out);
        ByteUtils.putLong(56, this.h7, out);
        this.initState();
        return 64;
    }

    @Override
    public void initState() {
        // Superclass setup comes first, so these eight values are the ones left in h0-h7.
        super.initState();
        // These differ from the SHA-384 values, so the two variants give unrelated digests for the
        // same input.
        this.h0 = 7640891576956012808L;
        this.h1 = -4942790177534073029L;
        this.h2 = 4354685564936845355L;
        this.h3 = -6534734903238641935L;
        this.h4 = 5840696475078001361L;
        this.h5 = -7276294671716946913L;
        this.h6 = 2270897969802886507L;
        this.h7 = 6620516959819538809L;
    }
}

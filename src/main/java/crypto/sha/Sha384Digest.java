/*
 * SHA-384 variant of Sha2Base. initState loads its own eight starting values, and add emits only
 * the first six 64-bit state words, giving a 48-byte digest.
 */
package crypto.sha;

import util.ByteUtils;

final public class Sha384Digest extends Sha2Base {
    @Override
    public String getName() {
        return "SHA-384";
    }

    @Override
    public int getCount() {
        return 48;
    }

    @Override
    public int add(byte[] out) {
        // reset runs before the state is read, and initState afterwards readies the object for a
        // new message. out is filled at byte offsets 0 to 40 in steps of 8.
        this.reset();
        ByteUtils.putLong(0, this.h0, out);
        ByteUtils.putLong(8, this.h1, out);
        ByteUtils.putLong(16, this.h2, out);
        ByteUtils.putLong(24, this.h3, out);
        ByteUtils.putLong(32, this.h4, out);
        ByteUtils.putLong(40, this.h5, out);
        this.initState();
        return 48;
    }

    @Override
    public void initState() {
        // The superclass setup runs first, then the eight SHA-384 starting values overwrite h0-h7.
        super.initState();
        this.h0 = -3766243637369397544L;
        this.h1 = 7105036623409894663L;
        this.h2 = -7973340178411365097L;
        this.h3 = 1526699215303891257L;
        this.h4 = 7436329637833083697L;
        this.h5 = -8163818279084223215L;
        this.h6 = -2662702644619276377L;
        this.h7 = 5167115440072839076L;
    }
}

/*
 * Computes SHA-1 over the word stream from BlockDigest. processBlock packs each 4 bytes big-endian
 * into schedule, and compress runs the 80 rounds once 16 words are in, adding the result into the
 * five state registers. add pads through finish, writes the 20-byte digest and resets. The first
 * 16 schedule slots and wordIndex are cleared after each compress, so padding words are already
 * zero when appendLength stores the length.
 */
package crypto.sha;

import app.preview.PathUtils;
import util.ByteUtils;

public final class Sha1Digest extends BlockDigest {
    /**
     * The five standard SHA-1 initial chaining values; reset restores the same numbers.
     */
    public int stateA = 1732584193, stateB = -271733879, stateC = -1732584194, stateD = 271733878, stateE = -1009589776;
    /**
     * Slots 0-15 hold the current block's words, and slots 16-79 hold the expanded words rebuilt
     * in each compress.
     */
    public int[] schedule = new int[80];
    /**
     * Count of words stored in the current block, from 0 to 15 between calls.
     */
    public int wordIndex;

    @Override
    public String getName() {
        return "SHA-1";
    }

    @Override
    public int getCount() {
        return 20;
    }

    @Override
    public int add(byte[] out) {
        // finish pads and compresses the last block before the state is read. out needs at least
        // 20 bytes, written as five ints at offsets 0, 4, 8, 12 and 16, and reset readies the
        // object for a new message.
        this.finish();
        ByteUtils.putInt(this.stateA, 0, out);
        ByteUtils.putInt(this.stateB, 4, out);
        ByteUtils.putInt(this.stateC, 8, out);
        ByteUtils.putInt(this.stateD, 12, out);
        ByteUtils.putInt(this.stateE, 16, out);
        this.reset();
        return 20;
    }

    @Override
    public void compress() {
        int[] schedule = this.schedule;

        for (int t = 16; t < 80; ++t) {
            // Each expanded word is the XOR of four earlier words, rotated left by one bit.
            int x = schedule[t - 3] ^ schedule[t - 8] ^ schedule[t - 14] ^ schedule[t - 16];
            schedule[t] = x >>> 31 | x << 1;
        }

        int a = this.stateA;
        int b = this.stateB;
        int c = this.stateC;
        int d = this.stateD;
        int e = this.stateE;
        int index = 0;

        // rounds 0-19
        for (int round = 0; round < 4; ++round) {
            // Five rounds per pass. Instead of shifting registers, new values land in t1, t2, t3,
            // b and a, with rotated copies b30 and a30 standing in for the 30-bit rotations, so
            // after each pass a to e hold the registers in order again. The choice function picks
            // bits of c or d by the bits of b.
            int t1 = PathUtils.sumFour((b & c | ~b & d) + (a << 5 | a >>> 27), schedule[index], 1518500249, e);
            int b30 = b >>> 2 | b << 30;
            int t2 = PathUtils.sumFour((a & b30 | ~a & c) + (t1 << 5 | t1 >>> 27), schedule[index + 1], 1518500249, d);
            int a30 = a >>> 2 | a << 30;
            int t3 = PathUtils.sumFour((t1 & a30 | ~t1 & b30) + (t2 << 5 | t2 >>> 27), schedule[index + 2], 1518500249, c);
            e = t1 >>> 2 | t1 << 30;
            int last = index + 4;
            b = PathUtils.sumFour((t2 & e | ~t2 & a30) + (t3 << 5 | t3 >>> 27), schedule[index + 3], 1518500249, b30);
            d = t2 >>> 2 | t2 << 30;
            index += 5;
            a = PathUtils.sumFour((t3 & d | ~t3 & e) + (b << 5 | b >>> 27), schedule[last], 1518500249, a30);
            c = t3 >>> 2 | t3 << 30;
        }

        // rounds 20-39
        for (int round = 0; round < 4; ++round) {
            // Parity rounds: the function is the XOR of the other three registers.
            int t1 = PathUtils.sumFour((a << 5 | a >>> 27) + (b ^ c ^ d), schedule[index], 1859775393, e);
            int b30 = b >>> 2 | b << 30;
            int t2 = PathUtils.sumFour((t1 << 5 | t1 >>> 27) + (a ^ b30 ^ c), schedule[index + 1], 1859775393, d);
            int a30 = a >>> 2 | a << 30;
            int t3 = PathUtils.sumFour((t2 << 5 | t2 >>> 27) + (t1 ^ a30 ^ b30), schedule[index + 2], 1859775393, c);
            e = t1 >>> 2 | t1 << 30;
            int last = index + 4;
            b = PathUtils.sumFour((t3 << 5 | t3 >>> 27) + (t2 ^ e ^ a30), schedule[index + 3], 1859775393, b30);
            d = t2 >>> 2 | t2 << 30;
            index += 5;
            a = PathUtils.sumFour((b << 5 | b >>> 27) + (t3 ^ d ^ e), schedule[last], 1859775393, a30);
            c = t3 >>> 2 | t3 << 30;
        }

        // rounds 40-59
        for (int round = 0; round < 4; ++round) {
            // Majority rounds: ((c | d) & b | c & d) sets each bit that is set in at least two of
            // b, c and d.
            int t1 = PathUtils.sumFour(((c | d) & b | c & d) + (a << 5 | a >>> 27), schedule[index], -1894007588, e);
            int b30 = b >>> 2 | b << 30;
            int t2 = PathUtils.sumFour(((b30 | c) & a | b30 & c) + (t1 << 5 | t1 >>> 27), schedule[index + 1], -1894007588, d);
            int a30 = a >>> 2 | a << 30;
            int t3 = PathUtils.sumFour(((a30 | b30) & t1 | a30 & b30) + (t2 << 5 | t2 >>> 27), schedule[index + 2], -1894007588, c);
            e = t1 >>> 2 | t1 << 30;
            int last = index + 4;
            b = PathUtils.sumFour(((e | a30) & t2 | e & a30) + (t3 << 5 | t3 >>> 27), schedule[index + 3], -1894007588, b30);
            d = t2 >>> 2 | t2 << 30;
            index += 5;
            a = PathUtils.sumFour(((d | e) & t3 | d & e) + (b << 5 | b >>> 27), schedule[last], -1894007588, a30);
            c = t3 >>> 2 | t3 << 30;
        }

        // rounds 60-79
        for (int round = 0; round <= 3; ++round) {
            // Same parity function as rounds 20-39 with the last round constant, and index ends at
            // 80.
            int t1 = PathUtils.sumFour((a << 5 | a >>> 27) + (b ^ c ^ d), schedule[index], -899497514, e);
            int b30 = b >>> 2 | b << 30;
            int t2 = PathUtils.sumFour((t1 << 5 | t1 >>> 27) + (a ^ b30 ^ c), schedule[index + 1], -899497514, d);
            int a30 = a >>> 2 | a << 30;
            int t3 = PathUtils.sumFour((t2 << 5 | t2 >>> 27) + (t1 ^ a30 ^ b30), schedule[index + 2], -899497514, c);
            e = t1 >>> 2 | t1 << 30;
            int last = index + 4;
            b = PathUtils.sumFour((t3 << 5 | t3 >>> 27) + (t2 ^ e ^ a30), schedule[index + 3], -899497514, b30);
            d = t2 >>> 2 | t2 << 30;
            index += 5;
            a = PathUtils.sumFour((b << 5 | b >>> 27) + (t3 ^ d ^ e), schedule[last], -899497514, a30);
            c = t3 >>> 2 | t3 << 30;
        }

        // Results are added into the chaining state with int wraparound.
        this.stateA += a;
        this.stateB += b;
        this.stateC += c;
        this.stateD += d;
        this.stateE += e;
        this.wordIndex = 0;

        // Clearing the first 16 words leaves zeros for any padding words the next block does not
        // fill.
        for (int t = 0; t < 16; ++t) {
            schedule[t] = 0;
        }

    }

    @Override
    public void appendLength(long bitLength) {
        // The length needs words 14 and 15. If word 14 is taken, the block is compressed first and
        // the length goes into a fresh zeroed block. A 56-byte message reaches 60 bytes with 0x80
        // and zeros, so wordIndex is 15 and an extra block is compressed. A 55-byte message pads
        // to 56 bytes, wordIndex 14, and fits.
        if (this.wordIndex > 14) {
            this.compress();
        }

        this.schedule[14] = (int) (bitLength >>> 32);
        this.schedule[15] = (int) bitLength;
    }

    @Override
    public void processBlock(int offset, byte[] input) {
        // Big-endian packing; the first byte needs no mask because shifting it by 24 pushes its
        // sign bits out.
        int word = input[offset] << 24 | (input[offset + 1] & 0xFF) << 16 | (input[offset + 2] & 255) << 8;
        word |= input[offset + 3] & 255;
        int[] schedule = this.schedule;
        int index = this.wordIndex++;
        schedule[index] = word;
        // Sixteen words make a full 512-bit block.
        if (this.wordIndex == 16) {
            this.compress();
        }

    }

    @Override
    public void reset() {
        super.reset();
        this.stateA = 1732584193;
        this.stateB = -271733879;
        this.stateC = -1732584194;
        this.stateD = 271733878;
        this.stateE = -1009589776;
        this.wordIndex = 0;

        // Unlike compress, all 80 schedule slots are cleared here.
        for (int i = 0; i != this.schedule.length; ++i) {
            this.schedule[i] = 0;
        }

    }
}

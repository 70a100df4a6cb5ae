// Stand-in for S3.m_2, an internal of Google's datatransport runtime in another build's naming, which no registry serves: an event payload, its bytes with their encoding.
package S3;

import P3.b_2;

public final class m_2 {
    public final b_2 encoding;
    public final byte[] bytes;

    public m_2(b_2 encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}

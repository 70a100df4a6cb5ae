// Stand-in for a media3 HLS internal (k_2: a sample stream wrapper), which no registry serves under this name: the app plays no HLS stream, so finishing its preparation does nothing.
package androidx.media3.exoplayer.hls;

public class k_2 {
    /** Set by the caller just before A() runs. */
    public boolean C;

    /** Finishes the wrapper's preparation; the stand-in holds no stream. */
    public void A() {
    }
}

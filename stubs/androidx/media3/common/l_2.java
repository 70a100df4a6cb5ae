// Stand-in for a media3 internal (common l_2: a media format), which no registry serves under this name: the app's hubs pass it on and read its video size.
package androidx.media3.common;

public class l_2 {
    /** Width and height in pixels; -1 when unknown. */
    public int q = -1;
    public int r = -1;

    /** Width times height, or -1 when either is unknown. */
    public int b() {
        return q == -1 || r == -1 ? -1 : q * r;
    }
}

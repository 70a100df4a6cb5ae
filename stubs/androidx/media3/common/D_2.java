// Stand-in for a media3 internal (common D_2: a track group), which no registry serves under this name: its number of tracks and their formats.
package androidx.media3.common;

public class D_2 {
    /** The number of tracks. */
    public final int a;
    /** The formats of the tracks. */
    public final l_2[] d;

    public D_2(l_2... formats) {
        this.d = formats;
        this.a = formats.length;
    }
}

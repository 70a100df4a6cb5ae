// Stand-in for a media3 HLS internal (playlist a_2: the playlist tracker), which no registry serves under this name: the app plays no HLS stream, so a bundle's playlist load does nothing.
package androidx.media3.exoplayer.hls.playlist;

import android.net.Uri;

public class a_2 {
    /** The tracked media playlist of one URL. */
    public static class b_2 {
        /** Whether a load of the playlist is pending. */
        public boolean i;

        /** Loads the playlist from the given URL; the stand-in tracks no playlist. */
        public void c(Uri uri) {
        }
    }
}

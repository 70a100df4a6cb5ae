// Stand-in for androidx.media3.common.AdPlaybackState of media3-common, which the served version (1.4.1) hides (private bundle keys and constructor, no longer Bundleable), so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.common;

import android.net.Uri;

import androidx.media3.common.Bundleable;

public final class AdPlaybackState {
    private AdPlaybackState() {
    }

    public static final class AdGroup implements Bundleable {
        // Bundle keys, one per stored field.
        public static final String i = "i";
        public static final String j = "j";
        public static final String k = "k";
        public static final String l = "l";
        public static final String m = "m";
        public static final String n = "n";
        public static final String o = "o";
        public static final String p = "p";

        public final long timeUs;
        public final int count;
        public final int originalCount;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean isServerSideInserted;

        public AdGroup(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs,
                long contentResumeOffsetUs, boolean isServerSideInserted) {
            this.timeUs = timeUs;
            this.count = count;
            this.originalCount = originalCount;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }
    }
}

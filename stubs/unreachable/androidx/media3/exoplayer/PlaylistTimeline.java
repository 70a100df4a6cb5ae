// Stand-in for androidx.media3.exoplayer.PlaylistTimeline of media3-exoplayer, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.exoplayer;

import androidx.media3.common.Timeline;

public abstract class PlaylistTimeline extends Timeline {
    /** The timelines of the playlist's media sources, in order. */
    public Timeline[] timelines;
}

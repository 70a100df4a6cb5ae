// Stand-in for androidx.media3.exoplayer.ExoPlayerImplInternal of media3-exoplayer, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.exoplayer;

public final class ExoPlayerImplInternal {
    private ExoPlayerImplInternal() {
    }

    /** A playback info update sent from the playback thread to the player. */
    public static final class PlaybackInfoUpdate {
        public PlaybackInfo playbackInfo;
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyChangeReason;
        public int playWhenReadyChangeReason;
    }
}

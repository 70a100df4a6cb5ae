// Stand-in for androidx.media3.exoplayer.ExoPlayerImpl of media3-exoplayer, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.exoplayer;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import java.util.ArrayList;
import java.util.List;

public final class ExoPlayerImpl {
    public AnalyticsCollector analyticsCollector;
    public PlaybackInfo playbackInfo;
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public final List<MediaSourceHolderSnapshot> mediaSourceHolderSnapshots = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();

    /** Takes the new playback info; the stand-in keeps it and tells no listener. */
    public void updatePlaybackInfo(PlaybackInfo newPlaybackInfo, int timelineChangeReason,
            int playWhenReadyChangeReason, boolean positionDiscontinuity, int positionDiscontinuityReason,
            long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex) {
        // media3 compares this with the old info and sends each change to its listeners.
        this.playbackInfo = newPlaybackInfo;
    }

    /** The player's listener for its components' events; this$0 is the player it belongs to. */
    public static final class ComponentListener {
        public ExoPlayerImpl this$0;
    }

    /** The timeline last seen for one media source of the playlist. */
    public static final class MediaSourceHolderSnapshot {
        public Timeline timeline;
    }
}

// Stand-in for androidx.media3.exoplayer.PlaybackInfo of media3-exoplayer, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.exoplayer;

import androidx.media3.common.Timeline;
import app.background.MediaSourceEvents;

public final class PlaybackInfo {
    public Timeline timeline;
    public MediaSourceEvents.PeriodKey periodId;
    public long discontinuityStartPositionUs;
    public long positionUs;
}

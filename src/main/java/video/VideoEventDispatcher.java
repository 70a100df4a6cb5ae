package video;

import unreachable.androidx.media3.exoplayer.ExoPlayerImpl;

/** Dispatches a video renderer's events to the player's component {@link #listener}. */
public class VideoEventDispatcher {
    /**
     * Public and mutable: events go to whichever listener is set at the time.
     */
    public ExoPlayerImpl.ComponentListener listener;
}

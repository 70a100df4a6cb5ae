// Stand-in for androidx.media3.exoplayer.ExoPlaybackException of media3-exoplayer, which the served version (1.4.1) hides (private constructor, no longer Bundleable), so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.exoplayer;

import android.os.Bundle;

import unreachable.androidx.media3.common.PlaybackException;

public final class ExoPlaybackException extends PlaybackException {
    /** The stand-in reads no fields from the bundle. */
    public ExoPlaybackException(Bundle bundle) {
        super(bundle);
    }
}

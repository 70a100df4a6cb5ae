// Stand-in for androidx.media3.common.PlaybackException of media3-common, which the served version (1.4.1) hides (private bundle keys and constructor, no longer Bundleable), so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.common;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public class PlaybackException extends Exception implements Bundleable {
    /** The stand-in reads no fields from the bundle. */
    public PlaybackException(Bundle bundle) {
    }
}

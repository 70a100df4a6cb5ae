// Stand-in for a media3 internal (v: a player listener), which no registry serves under this name: only the callbacks the app's hubs call.
package androidx.media3.common;

import playback.PlaybackInfo;

public interface v {
    /** Told the value held in a player state's f field (ActionHandler type 7). */
    default void c(Object value) {
    }

    /** Told a player state as a whole. */
    default void x(PlaybackInfo playbackInfo) {
    }
}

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

    /** Told a player value (CallbackWrapper kind 6; SwitchDispatcher with the player's J). */
    default void G(p_2 value) {
    }

    /** Told the value held in a player state's i.d (SwitchDispatcher tag 5). */
    default void L(Object value) {
    }

    /** Told the value held in the player's I field (CallbackWrapper kind 7). */
    default void X(Object value) {
    }

    /** Told the value held in a player state's m field (CallbackWrapper kind 8). */
    default void d(Object value) {
    }

    /** Told a player value (CallbackWrapper kind 9). */
    default void I(q_2 value) {
    }
}

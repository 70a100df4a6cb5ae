package analytics

import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.g_2

/** Hears a player's analytics events (CallbackWrapper hands them on: kind 21 an error, its default kind a renderer's counters). */
interface PlaybackListener {

    /** When and where in the playlist an event happened. */
    class EventTime

    /** Playback failed with the error. */
    fun onPlayerError(error: PlaybackException)

    /** A renderer's event, with its decoder counters. */
    fun onEvent(counters: g_2)
}

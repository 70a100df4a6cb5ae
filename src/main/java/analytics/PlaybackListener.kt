package analytics

import androidx.media3.common.FlagSet
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.B_2
import androidx.media3.exoplayer.g_2

/** Hears a player's analytics events (CallbackWrapper hands them on: kind 21 an error, its default kind a renderer's counters). */
interface PlaybackListener {

    /** When and where in the playlist an event happened. */
    class EventTime

    /** The kinds of event of one round (flags) and when each happened. */
    class Events(val flags: FlagSet, val eventTimes: Any?)

    /** Playback failed with the error. */
    fun onPlayerError(error: PlaybackException)

    /** A renderer's event, with its decoder counters. */
    fun onEvent(counters: g_2)

    /** A round of events of the player ended; nothing to do unless a listener wants it. */
    fun onEvents(player: B_2, events: Events) {}
}

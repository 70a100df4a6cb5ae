package app.audio

import androidx.media3.exoplayer.B_2

/** Dispatches an audio renderer's events to the player's [listener]. */
class EventDispatcher(val listener: B_2.b_2)

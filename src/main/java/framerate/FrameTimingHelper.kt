package framerate

// Frame-release timing of video playback: the display's vsync period and the offset (80 % of it) at which
// frames are released; both stay unset (C.TIME_UNSET) until the display's refresh rate is known.
class FrameTimingHelper {
    /**
     * Long.MIN_VALUE + 1 is the unset marker. Compare against it, not against zero.
     */
    @JvmField var vsyncDurationNs: Long = -9223372036854775807L
    @JvmField var vsyncOffsetNs: Long = -9223372036854775807L
}

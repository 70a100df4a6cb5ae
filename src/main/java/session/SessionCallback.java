package session;

/** What a media stream tells about seeking in it: its duration and whether it can be sought at all. */
public interface SessionCallback {
    /** The duration in microseconds, or -9223372036854775807L when it is not known. */
    long getDuration();

    /**
     * False means seeking is not offered, whatever getDuration returns.
     */
    boolean isSeekable();

    /** A stream that cannot be sought, of the given duration (microseconds; -9223372036854775807L: unknown). */
    final class Fallback implements SessionCallback {
        /**
         * Returned unchanged by getDuration, including the value for an unknown duration.
         */
        public final long durationUs;

        public Fallback(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long getDuration() {
            return durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }
    }
}

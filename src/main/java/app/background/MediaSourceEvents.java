package app.background;

/** Events of media sources, keyed by the period of a source that they concern. */
public final class MediaSourceEvents {
    /**
     * Holds only nested types.
     */
    private MediaSourceEvents() {
    }

    /** Names one period of a media source: its uid, and whether the period plays an ad. */
    public static class PeriodKey {
        public final Object periodUid;
        private final boolean ad;

        /**
         * The ad flag is fixed at construction, so a key always names the same kind of period.
         */
        public PeriodKey(Object periodUid, boolean ad) {
            this.periodUid = periodUid;
            this.ad = ad;
        }

        public boolean isAd() {
            return ad;
        }
    }
}

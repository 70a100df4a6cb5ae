package app.background;

/** Entries whose resource is released once they are dropped (BuilderAppender's Consumer releases them). */
public final class ClearButtonListener {
    /**
     * Holds only nested types and is never instantiated.
     */
    private ClearButtonListener() {
    }

    /** Something an entry holds that must be released after use. */
    public interface Resource {
        void release();
    }

    public static final class Entry {
        /**
         * The resource to release once this entry is dropped.
         */
        public Resource resource;
    }
}

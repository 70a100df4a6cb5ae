package inject;

/** A value that may become available later. */
public interface Deferred {
    /** Told once the value is available, with the handler that hands it on. */
    interface Handler {
        /**
         * Called once the value is ready; provider passes it on.
         */
        void handle(ResultHandler provider);
    }
}

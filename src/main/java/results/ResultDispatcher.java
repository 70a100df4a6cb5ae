package results;

/** Hands a finished result on to the listeners that wait for it. */
public final class ResultDispatcher {

    /** Told each result as it comes. */
    public interface Listener {
        /**
         * Called for each result, with the item passed on unchanged.
         */
        void onResult(ResultItem item);
    }
}

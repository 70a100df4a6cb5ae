package versions;

import android.content.Context;

/** Library version entries that are worked out from the running app's context. */
public final class VersionComponents {

    /** Reads a version string out of a context. */
    public interface Extractor {
        /**
         * Implementations work from the context alone, and nothing else is passed in.
         */
        String extract(Context context);
    }
}

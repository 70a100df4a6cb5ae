package app.versions;

import android.content.Context;

/** Version facts of the running app that the diagnostics report. */
public final class VersionInfo {
    /**
     * Never instantiated. It only holds the Extractor interface.
     */
    private VersionInfo() {
    }

    /** Reads one version fact from the app's context. */
    public interface Extractor {
        String getTargetSdkVersion(Context context);
    }
}

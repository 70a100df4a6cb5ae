package analytics;

import android.os.Bundle;

/** Takes an analytics event: where it comes from, its name and its parameters. */
public interface EventLogger {
    /**
     * Each call is one event; the origin comes apart from the name and the parameters.
     */
    void logEvent(String origin, String name, Bundle params);
}

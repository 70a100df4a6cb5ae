package app.settings;

/** The crash-report settings in force: when they run out and how many events a session keeps. */
public class SettingsBundle {
    public final long expiresAt;
    public final EventLimits eventLimits;

    /**
     * Both fields are final: new settings mean a new bundle, never a change to this one.
     */
    public SettingsBundle(long expiresAt, EventLimits eventLimits) {
        this.expiresAt = expiresAt;
        this.eventLimits = eventLimits;
    }

    /** How many stored events a session keeps; older ones beyond it are deleted. */
    public static class EventLimits {
        public final int maxEvents;

        public EventLimits(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }
}

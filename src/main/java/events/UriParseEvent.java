package events;

/** Posted when a file shared in from another app was parsed; success false: it could not be read. */
public final class UriParseEvent {
    public final boolean success;

    /**
     * False means the shared file could not be read, so there is nothing parsed.
     */
    public UriParseEvent(boolean success) {
        this.success = success;
    }
}

package app.event;

/**
 * Posted when files shared from another app were parsed; waitingScan: a scan still runs.
 */
public class UriParseFinishedEvent {
    /**
     * True when a scan is still running as the parse finishes.
     */
    public boolean waitingScan;

    public UriParseFinishedEvent(boolean waitingScan) {
        this.waitingScan = waitingScan;
    }
}

package app.event;

/**
 * Posted when a scan of the files finished; type says which scan.
 */
public class ScanEvent {
    /**
     * Which scan finished, exactly as the poster passed it; never checked here.
     */
    public int type;

    public ScanEvent(int type) {
        this.type = type;
    }
}

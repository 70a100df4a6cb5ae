package events;

/** Posted when a scan of the storage for PDF files ended; status 3: the scan is complete. */
public final class ScanFinishedEvent {
    public final int status;

    /**
     * Check for 3 before treating the found files as the full list.
     */
    public ScanFinishedEvent(int status) {
        this.status = status;
    }
}

package app.event;

/**
 * Posted when the scan of the storage for PDF files is done.
 */
public class FinishScanPdfEvent {
}

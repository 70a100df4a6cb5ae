package app.event;

/**
 * Posted when the search screen's scan for PDF files is done.
 */
public class ScanPdfFinishEvent {
}

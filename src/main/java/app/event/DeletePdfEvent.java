package app.event;

/**
 * Posted after PDF files were deleted.
 */
public class DeletePdfEvent {
}

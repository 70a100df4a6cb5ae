package app.event;

/**
 * Posted after files were deleted.
 */
public class DeleteEvent {
}

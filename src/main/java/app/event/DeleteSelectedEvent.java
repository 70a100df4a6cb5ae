package app.event;

/**
 * Posted by the title bar to delete the selected files.
 */
public class DeleteSelectedEvent {
}

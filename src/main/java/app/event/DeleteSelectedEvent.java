package app.event;

/**
 * Posted by the title bar to delete the selected files; a DeleteEvent, which the file lists handle.
 */
public class DeleteSelectedEvent extends DeleteEvent {
}

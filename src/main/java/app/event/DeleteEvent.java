package app.event;

/**
 * Posted to delete the selected files: the file list asks for confirmation, then deletes them.
 */
public class DeleteEvent {
}

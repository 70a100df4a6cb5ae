package app.event;

/**
 * Posted when an import of files is done.
 */
public class ImportDoneEvent {
}

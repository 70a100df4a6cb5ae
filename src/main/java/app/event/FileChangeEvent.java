package app.event;

/**
 * Posted when files were added, renamed or removed.
 */
public class FileChangeEvent {
}

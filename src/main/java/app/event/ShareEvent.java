package app.event;

/**
 * Posted to share the selected files.
 */
public class ShareEvent {
}

package app.event;

/**
 * Posted when a file shared from another app could not be parsed.
 */
public class ShareParseFailedEvent {
}

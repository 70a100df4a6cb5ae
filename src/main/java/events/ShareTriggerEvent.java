package events;

/** Posted when a file shared in from another app arrives at the share screen. */
public final class ShareTriggerEvent {
}

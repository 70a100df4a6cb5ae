package events;

/** Posted when a new share from another app starts, so that the screens left open from an earlier one close. */
public final class ShareSessionEvent {
}

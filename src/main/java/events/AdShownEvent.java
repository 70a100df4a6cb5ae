package events;

/** Posted on the event bus when the filter screen's ad loader has an ad view attached, so the screen shows it. */
public final class AdShownEvent {
}

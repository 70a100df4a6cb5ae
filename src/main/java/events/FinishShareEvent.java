package events;

/** Posted when the share flow is done, so that the screens it opened close. */
public final class FinishShareEvent {
}

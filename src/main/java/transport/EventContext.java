package transport;

/** The context (backend and priority) whose stored events are loaded together for one upload. */
public final class EventContext {
}

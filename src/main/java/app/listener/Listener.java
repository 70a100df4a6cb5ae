package app.listener;

/** A listener that a ListenerRegistry hands its callbacks to. */
public interface Listener {
}

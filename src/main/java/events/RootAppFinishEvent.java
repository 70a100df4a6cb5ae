package events;

/**
 * Posted on the event bus when the app restarts from its root (after a language change or a storage
 * permission change), so that every open screen closes itself.
 */
public final class RootAppFinishEvent {
}

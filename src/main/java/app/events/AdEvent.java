package app.events;

/** Posted on the event bus when an ad view has been attached and shown. */
public final class AdEvent {
}

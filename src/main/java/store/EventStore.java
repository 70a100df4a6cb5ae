package store;

/** Keeps the events waiting for upload. */
public interface EventStore {
    /** Marks the given events as sent, so they are not uploaded again. */
    void markSent(Iterable events);

    /** The events waiting for upload in the given context. */
    Iterable loadEvents(transport.EventContext context);
}

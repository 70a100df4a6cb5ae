package store;

/** Keeps the events waiting for upload. */
public interface EventStore {
    /** Marks the given events as sent, so they are not uploaded again. */
    void markSent(Iterable events);

    /** Counts one more failed upload attempt for each of the given events. */
    void recordFailure(Iterable events);

    /** Keeps the time (ms) before which the context's events are not uploaded again. */
    void recordNextCallTime(long time, transport.EventContext context);

    /** The events waiting for upload in the given context. */
    Iterable loadEvents(transport.EventContext context);
}

package session;

/**
 * Passes a session event (a token string) on, off the thread it came from: TaskRunnable2 (type 1)
 * hands the token to the event sink of the handler's owner.
 */
public class SessionEventRelay {
    /**
     * All three links (handler, its owner and the owner's events) start null until they are
     * assigned.
     */
    public Handler handler;

    /** The handler the relay posts through; owner is the session it works for. */
    public static class Handler {
        public Owner owner;
    }

    /** The session that owns the handler; events receives what the relay passes on. */
    public static class Owner {
        public Events events;
    }

    /** Receives the session's event tokens. */
    public interface Events {
        void dispatch(String token);
    }
}

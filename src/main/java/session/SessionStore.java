package session;

/** The current ad session: its id, the user's token and the last event; one instance, dropped when consent is reset. */
public class SessionStore {
    public static SessionStore instance;

    public String sessionId;
    public String userToken;
    public Object lastEvent;

    public static synchronized SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }
}

package session;

import app.listener.TaggedCallback;
import com.google.android.ump.ConsentForm;

/** The current ad session: its id, the user's token and the last event; one instance, dropped when consent is reset. */
public class SessionStore {
    public static SessionStore instance;

    public String sessionId;
    public String userToken;
    public Object lastEvent;
    /** The consent form loaded for this session; none while no consent is needed. */
    public ConsentForm ad;
    /** The home screen's consent callback. */
    public TaggedCallback callback;

    /**
     * Synchronized so that two first calls cannot create two instances; instance is public and can
     * be replaced or cleared directly.
     */
    public static synchronized SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }
}

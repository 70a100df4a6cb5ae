package platform;

/** The ids an AppInstance was set up with: its application id and its messaging sender id (may be null). */
public class AppOptions {
    /**
     * Both fields are set directly; nothing here checks them.
     */
    public String applicationId;
    public String senderId;
}

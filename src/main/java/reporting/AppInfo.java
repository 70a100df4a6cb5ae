package reporting;

/** What a crash report says about the app and the device it runs on. */
public class AppInfo {
    public String googleAppId;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    /**
     * Supplies the installation ids and stays null until assigned.
     */
    public InstallIdProvider installIdProvider;
    public String buildVersion;
    public String displayVersion;
    public int source;
    public String instanceId;

    /** Hands out the ids of this installation. */
    public interface InstallIdProvider {
        /**
         * Returns Object, so callers decide what the ids are.
         */
        Object getInstallIds();
    }
}

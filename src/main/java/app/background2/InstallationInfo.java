package app.background2;

/** The ids of this installation of the app. */
public class InstallationInfo {
    public final String installationId;

    public InstallationInfo(String installationId) {
        // Set once here and never changed.
        this.installationId = installationId;
    }
}

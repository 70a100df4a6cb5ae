package startup;

/**
 * One-time startup step run by PdfApplication.onCreate once StartupConfig is enabled; it marks the
 * startup done once per process.
 */
public final class StartupInit {
    public static volatile boolean done = false;

    private StartupInit() {
    }

    public static synchronized void init() {
        // Does nothing until StartupConfig is enabled, so a call made earlier can be repeated
        // later.
        if (done || !StartupConfig.getInstance().enabled) {
            return;
        }
        done = true;
    }
}

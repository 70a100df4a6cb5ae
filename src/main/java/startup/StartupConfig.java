/*
 * A lazily created singleton carrying one switch that reads false until some caller sets it.
 */
package startup;

/**
 * Process-wide startup switches; PdfApplication turns startup on in onCreate.
 */
public final class StartupConfig {
    private static volatile StartupConfig instance;

    public volatile boolean enabled = false;

    public static StartupConfig getInstance() {
        if (instance == null) {
            synchronized (StartupConfig.class) {
                // Checked again under the class lock so threads that race past the first test
                // still build one instance.
                if (instance == null) {
                    instance = new StartupConfig();
                }
            }
        }
        return instance;
    }
}

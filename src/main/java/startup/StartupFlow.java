package startup;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import share.ReaderConstants;

/**
 * The home screen's pending start-up step: the share that came in during the scan is handled now.
 * Turned off when the home screen is recreated from saved state, so a share is not handled twice.
 */
public final class StartupFlow {

    public static boolean enabled = true;

    private StartupFlow() {
    }

    public static void run(MainActivity activity) {
        // Cleared first, so the pending check counts as done even when the share is skipped below.
        ReaderConstants.pendingStartupCheck = false;
        if (!enabled || activity == null || activity.isFinishing()) {
            return;
        }
        activity.handleSharePreview2();
    }
}

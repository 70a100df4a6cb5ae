package launch;

import android.app.Activity;

import scan.ScanProgress;
import share.SharePdfLoader;

/**
 * First step of the home screen's pending start-up check (a share came in while the files were
 * still being scanned): while the scan still runs, the waiting screen shows (unless it already
 * does) and the check takes over; once the scan is done the caller goes on.
 */
public final class LaunchChecker {

    private LaunchChecker() {
    }

    public static boolean check(Activity activity, int type, Activity host) {
        // A missing or finishing activity counts as handled, so the caller goes no further.
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        if (SharePdfLoader.getInstance(activity).isWaitingScanning()) {
            // The waiting screen is shown only once; a check while it runs leaves it as it is.
            if (!ScanProgress.isRunning()) {
                ScanProgress.showWaiting(activity);
            }
            return true;
        }
        return false;
    }
}

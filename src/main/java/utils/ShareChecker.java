package utils;

import android.app.Activity;
import android.content.Intent;

import share.ReaderConstants;

/**
 * Says whether the images shared with the home screen can be read now: the screen is up, no file
 * scan runs and there is an intent (the screen's own when none is given) to read them from. When
 * not, the caller leaves the share on its intent for a later try.
 */
public final class ShareChecker {

    private ShareChecker() {
    }

    public static boolean check(Activity activity, Intent intent) {
        // Any of these means a later try, and the share stays on its intent.
        if (activity == null || activity.isFinishing() || ReaderConstants.scanInProgress) {
            return false;
        }
        // A null intent falls back to the screen's own, which may itself be null.
        Intent source = intent != null ? intent : activity.getIntent();
        return source != null;
    }
}

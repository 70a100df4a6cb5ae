/*
 * Reads the myTracker tracker id once, when TrackerConfig is first loaded, into a static constant.
 * An empty id, or any Throwable from the tracker library, is logged and leaves trackerId null, so
 * callers must handle null.
 */
package app.tracking;

import android.text.TextUtils;

import com.my.tracker.MyTracker;

import logging.Logger;

public final class MyTrackerHelper extends Logger {
    public MyTrackerHelper() {
    }

    public abstract static class TrackerConfig {
        public static final String trackerId;

        static {
            String myTrackerId = null;
            try {
                String id = MyTracker.getTrackerConfig().getId();
                if (TextUtils.isEmpty(id)) {
                    log("MyTrackerHelper: myTracker id is empty");
                } else {
                    myTrackerId = id;
                }
            } catch (Throwable th) {
                log("MyTrackerHelper: Error occurred while working with myTracker, " + th.getMessage());
            }
            trackerId = myTrackerId;
        }
    }
}

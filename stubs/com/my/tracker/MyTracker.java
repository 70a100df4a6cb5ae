// Stand-in for myTracker (com.my.tracker:mytracker-sdk), which no registry serves: no tracker is set up, so its id is empty.
package com.my.tracker;

public final class MyTracker {
    private static final MyTrackerConfig CONFIG = new MyTrackerConfig("");

    private MyTracker() {
    }

    public static MyTrackerConfig getTrackerConfig() {
        return CONFIG;
    }
}

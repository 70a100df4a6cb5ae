// Stand-in for myTracker (com.my.tracker:mytracker-sdk), which no registry serves: the tracker's settings.
package com.my.tracker;

public final class MyTrackerConfig {
    private final String id;

    MyTrackerConfig(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

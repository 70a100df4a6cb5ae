/*
 * Tracks a banner view against the shared OpenLinkClick ticker and records when tracking began.
 * startTracking adds a ViewabilityTask bound to this tracker to the ticker once. stopTracking
 * removes that task, drops the weak view reference and empties the lists held by both
 * ResourceHelper queues, so the next start begins with no leftover state.
 */
package app.tracking;

import android.os.SystemClock;
import android.view.View;

import app.background2.ResourceHelper;
import app.capture.ViewabilityTask;
import logging.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class BannerViewabilityTracker {
    public final ResourceHelper primaryQueue;
    public final ResourceHelper secondaryQueue;
    public final ViewabilityTask tickTask = new ViewabilityTask(this, 4);
    public final OpenLinkClick ticker = OpenLinkClick.SHARED;
    /**
     * Guards against adding tickTask to the ticker twice, and only stopTracking resets it.
     */
    public boolean tracking = false;
    public long startTimeMillis;
    /**
     * Weak so that the tracker does not keep the banner view alive after it is discarded.
     */
    public WeakReference<View> viewRef;

    public BannerViewabilityTracker(ResourceHelper primaryQueue, ResourceHelper secondaryQueue) {
        this.primaryQueue = primaryQueue;
        this.secondaryQueue = secondaryQueue;
    }
    public static BannerViewabilityTracker create(ParamReader reader) {
        ResourceHelper primaryQueue = reader.getPrimary(1);
        ResourceHelper secondaryQueue = reader.getSecondary(1);
        return new BannerViewabilityTracker(primaryQueue, secondaryQueue);
    }
    public void setView(View view) {
        // A null view only clears the existing reference, if there is one
        if (view == null && this.viewRef != null) {
            this.viewRef.clear();
            return;
        }
        this.viewRef = new WeakReference<>(view);
    }
    public final void startTracking() {
        if (tracking) {
            Logger.logWithTag("ViewabilityBannerTracker", "banner viewability already tracking");
            return;
        }
        tracking = true;
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // durations measured from this start stay valid.
        startTimeMillis = SystemClock.elapsedRealtime();
        ticker.addTask(tickTask);
    }
    public final void stopTracking() {
        ticker.removeTask(tickTask);
        if (viewRef != null) {
            viewRef.clear();
        }
        ((ArrayList) secondaryQueue.primary).clear();
        ((ArrayList) primaryQueue.primary).clear();
        // Resets tracking, so a later startTracking call registers the task again.
        tracking = false;
        viewRef = null;
    }
}

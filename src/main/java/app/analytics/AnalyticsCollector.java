package app.analytics;

import android.os.Looper;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** Hands a player's analytics events to its listeners, each stamped with the time it happened. */
public final class AnalyticsCollector {
    public final Clock clock;
    public final ListenerSet<AnalyticsListener> listeners;

    public AnalyticsCollector(Looper looper, Clock clock) {
        this.clock = clock;
        // The flags callback is empty, so nothing runs after a batch of events.
        this.listeners = new ListenerSet<>(looper, clock, (listener, flags) -> { });
    }

    /** The time of an event happening now (no playlist known: an empty timeline). */
    public AnalyticsListener.EventTime currentEventTime() {
        // Window and period index 0, no media period and zero positions, because no playlist is
        // known.
        return new AnalyticsListener.EventTime(clock.elapsedRealtime(), Timeline.EMPTY, 0, null, 0L,
                Timeline.EMPTY, 0, null, 0L, 0L);
    }

    /** Tells every listener the event eventId (one of AnalyticsListener's EVENT_ constants). */
    public void sendEvent(AnalyticsListener.EventTime eventTime, int eventId, ListenerSet.Event<AnalyticsListener> event) {
        listeners.sendEvent(eventId, event);
    }
}

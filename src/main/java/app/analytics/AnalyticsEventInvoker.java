package app.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** One analytics event for a listener, chosen by kind: 6 the player was released. */
public final class AnalyticsEventInvoker implements ListenerSet.Event<AnalyticsListener> {
    public final AnalyticsListener.EventTime eventTime;
    public final int kind;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int kind, byte unused) {
        this.eventTime = eventTime;
        this.kind = kind;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        // Other kinds do nothing.
        if (kind == 6) {
            listener.onPlayerReleased(eventTime);
        }
    }
}

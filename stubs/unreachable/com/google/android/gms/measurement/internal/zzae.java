// Stand-in for com.google.android.gms.measurement.internal.zzae of play-services-measurement-impl, whose class of that name in the served jar is unrelated (it lacks the members the app calls: the name was made for another library version), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

/** A conditional user property and the events of its life (triggered, timed out, expired). */
public final class zzae {
    public final String appId;
    public final String origin;
    public final zzno property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final zzbd timedOutEvent;
    public final long triggerTimeout;
    public final zzbd triggeredEvent;
    public final long timeToLive;
    public final zzbd expiredEvent;

    public zzae(String appId, String origin, zzno property, long creationTimestamp, boolean active,
            String triggerEventName, zzbd timedOutEvent, long triggerTimeout, zzbd triggeredEvent,
            long timeToLive, zzbd expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}

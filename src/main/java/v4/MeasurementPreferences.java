package v4;

import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicLong;

import unreachable.com.google.android.gms.measurement.internal.zzin;

/** The stored measurement state: the consent given, the last session id and when that session ends. */
public class MeasurementPreferences {
    /** The id of the last session; 0 when there was none. */
    public final AtomicLong lastSessionId = new AtomicLong();
    /** When the last session ends, in epoch milliseconds. */
    public long sessionEndsAt;
    /** The install referrer not yet logged; null when there is none. */
    public final java.util.concurrent.atomic.AtomicReference<String> referrer = new java.util.concurrent.atomic.AtomicReference<>();
    /** When the referrer was stored, in epoch milliseconds; 0 when none. */
    public final AtomicLong referrerTime = new AtomicLong();

    /**
     * One settings object per instance, handed out as it is, so changes through it are seen by
     * every reader.
     */
    private final ConsentSettings consentSettings = new ConsentSettings();

    public ConsentSettings getConsentSettings() {
        return consentSettings;
    }

    public boolean isSessionExpired(long now) {
        // The session is expired exactly at sessionEndsAt. With the default 0, every positive time
        // counts as expired.
        return now >= sessionEndsAt;
    }

    /** The kinds of consent the user gave. */
    public static class ConsentSettings {
        /**
         * Starts empty, so no kind is granted until it is added.
         */
        public final EnumSet<zzin.zza> granted = EnumSet.noneOf(zzin.zza.class);

        public boolean i(zzin.zza type) {
            // True only for a kind that was added to granted.
            return granted.contains(type);
        }
    }
}

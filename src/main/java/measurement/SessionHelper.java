package measurement;

import unreachable.com.google.android.gms.measurement.internal.zzkx;
import v4.MeasurementPreferences;

/** Reads the measurement session state (preferences) and writes to the measurement log. */
public class SessionHelper {
    /**
     * Both objects are made with the helper, and every call returns the same ones.
     */
    private final MeasurementPreferences preferences = new MeasurementPreferences();
    private final zzkx.Logs logs = new zzkx.Logs();

    public MeasurementPreferences getPreferences() {
        return preferences;
    }

    public zzkx.Logs zzj() {
        return logs;
    }
}

package observers;

import android.os.Bundle;

/** Sees each analytics event that is logged: its name, where it came from and its parameters. */
public interface Observer {
    void onAnalyticsEvent(String name, String origin, Bundle params);
}

package appupdate;

import android.content.Context;
import android.content.IntentFilter;

import playcore.PlayLogger;

/** Registry of the app-update install-state listeners: the broadcast filter it listens on and the context it registers with. */
public class InstallStateRegistry {

    public final PlayLogger logger;
    public final IntentFilter filter;
    /**
     * Listeners are registered with this context for the broadcasts that filter matches.
     */
    public final Context context;

    public InstallStateRegistry(PlayLogger logger, IntentFilter filter, Context context) {
        this.logger = logger;
        this.filter = filter;
        this.context = context;
    }
}

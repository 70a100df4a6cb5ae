package app.dispatch2;

import app.adconfig.AdConfigHelper;
import app.files.Resolver;
import app.logging.LogListenerRegistry;
import app.logging.NoOpLogListenerRegistry;

import com.google.firebase.inject.Deferred;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.ArrayList;

public final class ComponentRegistry {
    public final ArrayList pendingListeners;

    public volatile LogListenerRegistry store;
    public volatile Resolver provider;

    public ComponentRegistry(Deferred<AnalyticsConnector> deferred) {
        this.store = new NoOpLogListenerRegistry();
        this.provider = new AdConfigHelper();
        this.pendingListeners = new ArrayList();
        ((Deferred) deferred).whenAvailable(new SwitchDispatcher(this, 0));
    }
}

package app.dispatch2;

import app.adconfig.AdConfigHelper;
import app.files.Resolver;
import app.logging.LogListenerRegistry;
import app.logging.SettingsPrefsWriter;

import component.DeferredHolder;
import events.Listener;
import inject.DeferredValue;

import java.util.ArrayList;

public final class ComponentRegistry {
    public final ArrayList pendingListeners;

    public volatile LogListenerRegistry store;
    public volatile Resolver provider;

    public ComponentRegistry(DeferredValue<Listener> deferred) {
        this.store = new SettingsPrefsWriter();
        this.provider = new AdConfigHelper();
        this.pendingListeners = new ArrayList();
        ((DeferredHolder) deferred).whenAvailable(new SwitchDispatcher(this, 0));
    }
}

package app.registry;

import inject.ResultHandler;

import android.content.Context;

import java.util.HashMap;

import app.listener.Listener;

public final class ListenerRegistry {

    public final Context context;
    public final ResultHandler<Listener> callbacks;

    public final HashMap entries = new HashMap<>();

    public ListenerRegistry(Context context, ResultHandler<Listener> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }
}

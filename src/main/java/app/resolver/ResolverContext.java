package app.resolver;

import android.content.ContentResolver;

import java.util.ArrayList;

import app.executor.TaskExecutor;

public final class ResolverContext {

    public final ConstraintRelayout store;
    public final TaskExecutor loader;
    public final ContentResolver resolver;
    public final ArrayList items;

    public ResolverContext(ArrayList items, ConstraintRelayout store, TaskExecutor loader, ContentResolver resolver) {
        this.store = store;
        this.loader = loader;
        this.resolver = resolver;
        this.items = items;
    }
}

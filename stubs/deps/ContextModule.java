// Stand-in for Play Core's internal context module (named deps.ContextModule here), which no registry serves: holds the holder of the app context.
package deps;

public final class ContextModule {
    public final Object holder;

    public ContextModule(Object holder) {
        this.holder = holder;
    }
}

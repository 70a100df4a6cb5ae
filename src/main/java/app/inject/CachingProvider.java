package app.inject;

/** Asks its source once, on the first get(), and hands out that same instance from then on. */
public final class CachingProvider implements InstanceProvider {
    private static final Object UNSET = new Object();

    private InstanceProvider source;
    /**
     * volatile, so a thread that skips the lock still sees a fully made instance.
     */
    private volatile Object instance = UNSET;

    public CachingProvider(InstanceProvider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object result = instance;
        // The UNSET sentinel lets a null result be cached too. If source.get() throws, the
        // instance stays UNSET and is tried again next time.
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = source.get();
                    instance = result;
                    // Dropped once used, so the source is not kept alive and is never asked again.
                    source = null;
                }
            }
        }
        return result;
    }
}

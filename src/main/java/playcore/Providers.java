/*
 * Makes a provider lazy and memoizing. The wrapper calls its source once, on first use, and hands
 * back that same object on every later call from any thread.
 */
package playcore;

/** Helpers for {@link Provider}. */
public final class Providers {

    private Providers() {
    }

    /** Wraps a provider so that it builds its object once; later calls hand back the same object. */
    public static Provider cached(Provider provider) {
        // A provider that is already cached is returned unchanged, so it never gets wrapped twice.
        if (provider instanceof CachedProvider) {
            return provider;
        }
        return new CachedProvider(provider);
    }

    private static final class CachedProvider implements Provider {
        /**
         * A private sentinel marks "not built yet", so a null result is cached as well.
         */
        private static final Object UNSET = new Object();

        private Provider source;
        /**
         * volatile lets the unlocked read see a fully published result.
         */
        private volatile Object instance = UNSET;

        CachedProvider(Provider source) {
            this.source = source;
        }

        @Override
        public Object createInstallReceiver() {
            Object result = instance;
            if (result == UNSET) {
                synchronized (this) {
                    result = instance;
                    if (result == UNSET) {
                        result = source.createInstallReceiver();
                        instance = result;
                        // After its single call the source is dropped so it can be collected.
                        source = null;
                    }
                }
            }
            return result;
        }
    }
}

package app.split;

import app.inject.InstanceProvider;

/**
 * Hands out the object of its provider, made once on the first get and kept for every later one.
 */
public final class PdfReaderView implements ObjectSupplier {
    private final InstanceProvider provider;
    /**
     * volatile, so a thread that sees the object also sees it fully built.
     */
    private volatile Object instance;

    public PdfReaderView(InstanceProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                // Read again under the lock, because another thread may have made it meanwhile.
                result = instance;
                if (result == null) {
                    // A null result is not kept, so the next get asks the provider again.
                    result = provider.get();
                    instance = result;
                }
            }
        }
        return result;
    }
}

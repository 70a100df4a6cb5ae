package wrappers;

import playcore.Provider;

/** Binds a provider to the type its users ask for: hands on the inner provider's object. */
public class ProviderAdapter implements Provider {

    public final Provider inner;
    public final int kind;

    public ProviderAdapter(Provider inner, int kind) {
        this.inner = inner;
        this.kind = kind;
    }

    @Override
    public Object createInstallReceiver() {
        // Each call goes to the inner provider, and nothing is cached here.
        return inner.createInstallReceiver();
    }
}

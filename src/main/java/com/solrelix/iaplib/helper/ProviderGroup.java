package com.solrelix.iaplib.helper;

import playcore.Provider;

/** Provider of the group {first object, second object, source}, built from two providers and their source. */
public class ProviderGroup implements Provider {

    public final Provider first;
    public final Provider second;
    public final Object source;

    public ProviderGroup(Provider first, Provider second, Object source) {
        this.first = first;
        this.second = second;
        this.source = source;
    }

    @Override
    public Object createInstallReceiver() {
        // Both providers are asked again on every call. The array order is fixed: first, second,
        // source.
        return new Object[]{first.createInstallReceiver(), second.createInstallReceiver(), source};
    }
}

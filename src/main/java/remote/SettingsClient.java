package remote;

import playcore.Provider;

/** Settings source handed to the app-update wiring; as a provider it hands out the source it was built on. */
public class SettingsClient implements Provider {

    public final Object source;
    public final int kind;

    public SettingsClient(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object createInstallReceiver() {
        // Hands back the same source object on every call, not a new receiver.
        return source;
    }
}

package composite;

import android.util.Pair;

import playcore.Provider;

/** Provider of the pair (source, object of the inner provider); kind tells which wiring step built it. */
public class PairProvider implements Provider {

    public final int kind;
    public final Object source;
    public final Provider inner;

    public PairProvider(int kind, Object source, Provider inner) {
        this.kind = kind;
        this.source = source;
        this.inner = inner;
    }

    @Override
    public Object createInstallReceiver() {
        // The inner provider is asked again on every call; source is the same object each time.
        return Pair.create(source, inner.createInstallReceiver());
    }
}

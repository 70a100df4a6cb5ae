package app.di;

public interface Receiver<T> extends javax.inject.Provider<T> {

    /** The provided value under the ads SDK's provider name; the same as get() unless the provider makes its own. */
    default T zza_5() {
        return get();
    }
}

package playcore;

/** Hands out one object of the app-update wiring when asked; the pieces below build on each other's providers. */
public interface Provider {
    /**
     * Each call may build a new object unless the provider is wrapped by Providers.cached.
     */
    Object createInstallReceiver();
}

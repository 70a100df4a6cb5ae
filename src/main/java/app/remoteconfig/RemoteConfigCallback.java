package app.remoteconfig;

/** Receives the rollout values of a freshly activated remote config (delivered on the fetcher's executor). */
public interface RemoteConfigCallback {
    /**
     * May run off the main thread; views must not be touched directly.
     */
    void onRolloutsStateChanged(RemoteConfigValues values);
}

package app.remoteconfig;

/** The rollout values built from an activated remote config; handed to a {@link RemoteConfigCallback}. */
public class RemoteConfigValues {
}

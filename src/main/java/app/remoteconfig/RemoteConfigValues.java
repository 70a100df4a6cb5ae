package app.remoteconfig;

import java.util.ArrayList;
import java.util.List;

/** The rollout values built from an activated remote config; handed to a {@link RemoteConfigCallback}. */
public class RemoteConfigValues {
    /** The rollouts of the config. */
    public final List<RolloutAssignment> assignments = new ArrayList<>();
}

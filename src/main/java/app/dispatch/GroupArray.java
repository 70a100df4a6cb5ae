package app.dispatch;

import androidx.media3.common.Bundleable;

/** An array of track groups; in a bundle its groups are listed under groupsKey. */
public final class GroupArray implements Bundleable {
    public static final String groupsKey = "groups";

    private final Bundleable[] groups;

    public GroupArray(Bundleable... groups) {
        // A varargs array passed in directly is kept as given, so the caller can still change its
        // groups.
        this.groups = groups;
    }
}

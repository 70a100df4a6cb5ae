// Stand-in for androidx.media3.common.TrackSelectionOverride of media3-common, which the served version (1.4.1) hides (private bundle keys and constructor, no longer Bundleable), so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.common;


import androidx.media3.common.Bundleable;

import java.util.List;

public final class TrackSelectionOverride implements Bundleable {
    // Bundle keys of the group and the track indices.
    public static final String c = "c";
    public static final String d = "d";

    public final TrackGroup mediaTrackGroup;
    public final List<Integer> trackIndices;

    /**
     * Stores the indices unchecked; media3 throws IndexOutOfBoundsException for an index outside
     * the group.
     */
    public TrackSelectionOverride(TrackGroup mediaTrackGroup, List<Integer> trackIndices) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackIndices = trackIndices;
    }
}

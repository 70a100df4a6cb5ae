// Stand-in for androidx.media3.common.TrackGroup of media3-common, which the served version (1.4.1) hides (private bundle keys and constructor, no longer Bundleable), so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.common;

import androidx.media3.common.Bundleable;

public final class TrackGroup implements Bundleable {
    // Bundle keys of the format list and the id.
    public static final String f = "f";
    public static final String g = "g";

    /** Gives a group with the bundle's id and no formats; the stand-in reads no other fields. */
    public static final Bundleable.Creator<TrackGroup> h = bundle -> new TrackGroup(bundle.getString(g, ""));

    public final String id;
    public final Format[] formats;

    /**
     * Accepts an empty formats array; media3's TrackGroup throws IllegalArgumentException for one.
     */
    public TrackGroup(String id, Format... formats) {
        this.id = id;
        this.formats = formats;
    }
}

// Stand-in for androidx.media3.common.StreamKey of media3-common, which the served version (1.4.1) hides (private bundle keys and constructor, no longer Bundleable), so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.common;

public final class StreamKey {
    // Bundle keys of the three indices.
    public static final String d = "d";
    public static final String e = "e";
    public static final String f = "f";

    public final int periodIndex;
    public final int groupIndex;
    public final int streamIndex;

    public StreamKey(int periodIndex, int groupIndex, int streamIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
    }
}

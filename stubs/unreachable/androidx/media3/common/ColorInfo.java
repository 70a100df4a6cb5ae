// Stand-in for androidx.media3.common.ColorInfo of media3-common, which the served version (1.4.1) hides (private bundle keys and constructor, no longer Bundleable), so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.common;

import androidx.media3.common.Bundleable;

public final class ColorInfo implements Bundleable {
    /** Gives a colour info for a bundle; the stand-in reads no fields. */
    public static final Bundleable.Creator<ColorInfo> o = bundle -> new ColorInfo();
}

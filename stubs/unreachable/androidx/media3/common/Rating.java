// Stand-in for androidx.media3.common.Rating of media3-common, which the served version (1.4.1) hides (private bundle keys and constructor, no longer Bundleable), so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.common;

import androidx.media3.common.Bundleable;

public abstract class Rating implements Bundleable {
    /** Bundle key of the rating type. */
    public static final String a = "a";
}

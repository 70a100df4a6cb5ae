// Stand-in for androidx.media3.common.HeartRating of media3-common, which the served version (1.4.1) hides (private bundle keys and constructor, no longer Bundleable), so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.common;

import androidx.media3.common.Bundleable;

public final class HeartRating extends Rating {
    // Bundle keys of the rated flag and the value.
    public static final String e = "e";
    public static final String f = "f";

    /** Gives a heart rating for a bundle: rated with the stored value when the rated flag is set. */
    public static final Bundleable.Creator<HeartRating> g = bundle -> bundle.getBoolean(e, false)
            ? new HeartRating(bundle.getBoolean(f, false)) : new HeartRating();

    private final boolean rated;
    private final boolean isHeart;

    public HeartRating() {
        this.rated = false;
        this.isHeart = false;
    }

    public HeartRating(boolean isHeart) {
        this.rated = true;
        this.isHeart = isHeart;
    }
}

package keyframe;

import java.util.List;

/** An animation played over a list of keyframes. */
public abstract class KeyframeAnimation {
    public final List keyframes;

    protected KeyframeAnimation(List keyframes) {
        // The list is kept as given, not copied.
        this.keyframes = keyframes;
    }
}

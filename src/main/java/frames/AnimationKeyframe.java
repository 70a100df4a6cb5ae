package frames;

/** One keyframe of an animated value: the value it starts from and the value it ends at. */
public class AnimationKeyframe {
    public Object startValue;
    public Object endValue;

    /** A keyframe holds still when it ends on the value it starts from. */
    public boolean isStatic() {
        // Compares references, not equals(): the same object must sit at both ends.
        return startValue == endValue;
    }
}

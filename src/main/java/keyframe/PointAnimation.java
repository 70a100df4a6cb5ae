package keyframe;

import java.util.List;

/** The animation of a point value that moves in straight steps from keyframe to keyframe. */
public class PointAnimation extends KeyframeAnimation {
    public PointAnimation(List keyframes) {
        // The keyframes are passed on as given.
        super(keyframes);
    }
}

package keyframe;

import java.util.List;

/** The animation of a point value that moves along the paths between its keyframes. */
public class PathAnimation extends KeyframeAnimation {
    public PathAnimation(List keyframes) {
        // The keyframes are passed on as given.
        super(keyframes);
    }
}

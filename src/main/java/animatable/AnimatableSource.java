package animatable;

import java.util.List;

import keyframe.KeyframeAnimation;

/** A value given by keyframes: it builds the animation that plays them. */
public interface AnimatableSource {
    /**
     * Builds the animation that plays the keyframes given by getList.
     */
    KeyframeAnimation buildResult();

    List getList();

    /** True when the value does not change (one keyframe that holds still). */
    boolean isSingleItem();
}

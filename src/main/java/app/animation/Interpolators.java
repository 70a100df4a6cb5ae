package app.animation;

import android.view.animation.LinearInterpolator;

/** Shared interpolator instances of the animations. */
public final class Interpolators {
    /**
     * Stateless, so one instance can serve every animation.
     */
    public static final LinearInterpolator linear = new LinearInterpolator();

    private Interpolators() {
    }
}

package app.file.scan;

import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * An animation listener that sets the visibility of the specified layout
 * to {@link View#VISIBLE} when the animation ends.
 *
 * <p>This class implements {@link Animation.AnimationListener} and only
 * modifies behavior in {@link #onAnimationEnd(Animation)}.
 * The start and repeat callbacks are not used.</p>
 */
public final class VisibleOnAnimationEnd implements Animation.AnimationListener {

    /**
     * Kept visible only after the animation ends, so it stays hidden while the animation runs.
     */
    public final ConstraintLayout layout;

    /**
     * Constructs a new {@code VisibleOnAnimationEnd} for the specified layout.
     *
     * @param layout the layout to make visible once the animation ends
     */
    public VisibleOnAnimationEnd(ConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Fires once per completed animation; a cancelled animation may still trigger this.
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // No action needed on animation start.
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // No action needed on animation repeat.
    }
}

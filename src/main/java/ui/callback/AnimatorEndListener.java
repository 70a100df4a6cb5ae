/*
 * Narrows Animator.AnimatorListener to one abstract onEnd, run from onAnimationEnd; start, repeat
 * and cancel are final no-ops, though Animator also calls onAnimationEnd after a cancel.
 */
package ui.callback;

import android.animation.Animator;

public abstract class AnimatorEndListener implements Animator.AnimatorListener {

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        onEnd();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    public abstract void onEnd();
}

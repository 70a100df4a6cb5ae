/*
 * Requests a redraw of the held StarCheckView on each update of the animator it is registered
 * with, ignoring the animated value itself.
 */
package app.widget.anim;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.StarCheckView;

public final class StarCheckAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final StarCheckView view;

    public StarCheckAnimatorListener(StarCheckView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.view.invalidate();
    }
}

package app.analytics;

import android.view.View;
import android.view.animation.Animation;

import com.airbnb.lottie.LottieAnimationView;

public final class ShowOnStartListener implements Animation.AnimationListener {
    public final LottieAnimationView animationView;

    public ShowOnStartListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        LottieAnimationView animationView = this.animationView;
        if (animationView != null) {
            animationView.setVisibility(View.VISIBLE);
        }
        if (animationView != null) {
            animationView.playAnimation();
        }
    }
}

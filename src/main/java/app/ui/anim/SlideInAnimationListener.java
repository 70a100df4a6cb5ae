package app.ui.anim;

import android.os.Handler;
import android.os.Looper;

import ui.callback.AnimatorEndListener;

public final class SlideInAnimationListener extends AnimatorEndListener {
    public final BannerSlideInRunnable outer;

    public SlideInAnimationListener(BannerSlideInRunnable bannerSlideInRunnable) {
        this.outer = bannerSlideInRunnable;
    }

    @Override
    public final void onEnd() {
        this.outer.banner.animate().setListener(null);
        // Hide the banner again after it has been shown for two seconds.
        new Handler(Looper.getMainLooper()).postDelayed(new BannerHideRunnable(this), 2000);
    }
}

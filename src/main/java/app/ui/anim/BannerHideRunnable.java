package app.ui.anim;

import ui.callback.AnimatorEndListener;

public final class BannerHideRunnable implements Runnable {
    public final SlideInAnimationListener callback;

    public BannerHideRunnable(SlideInAnimationListener slideInAnimationListener) {
        this.callback = slideInAnimationListener;
    }

    @Override
    public final void run() {
        SlideInAnimationListener listener = this.callback;
        ((BannerSlideInRunnable) listener.outer).shade.animate().alpha(0.0f).setDuration(300).start();
        AnimatorEndListener endListener = new AnimatorEndListener() {
            @Override
            public final void onEnd() {
                SlideInAnimationListener listener = BannerHideRunnable.this.callback;
                ((BannerSlideInRunnable) listener.outer).banner.animate().setListener(null);
                ((BannerSlideInRunnable) listener.outer).container.removeView(((BannerSlideInRunnable) listener.outer).content);
            }
        };
        BannerSlideInRunnable runnable = (BannerSlideInRunnable) listener.outer;
        runnable.banner.animate().translationY((float) (-((BannerSlideInRunnable) listener.outer).banner.getHeight())).setDuration(300).setListener(endListener).start();
    }
}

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
        listener.outer.shade.animate().alpha(0.0f).setDuration(300).start();
        AnimatorEndListener endListener = new AnimatorEndListener() {
            @Override
            public final void onEnd() {
                SlideInAnimationListener listener = BannerHideRunnable.this.callback;
                listener.outer.banner.animate().setListener(null);
                listener.outer.container.removeView(listener.outer.content);
            }
        };
        BannerSlideInRunnable runnable = listener.outer;
        runnable.banner.animate().translationY((float) (-listener.outer.banner.getHeight())).setDuration(300).setListener(endListener).start();
    }
}

package app.ui.anim;

import android.view.View;
import android.view.ViewGroup;

public final class BannerSlideInRunnable implements Runnable {
    public final View banner;
    public final View shade;
    public final ViewGroup container;
    public final View content;

    public BannerSlideInRunnable(View banner, View shade, ViewGroup container, View content) {
        this.banner = banner;
        this.shade = shade;
        this.container = container;
        this.content = content;
    }

    @Override
    public final void run() {
        this.banner.setY((float) (-this.banner.getHeight()));
        this.banner.setVisibility(View.VISIBLE);
        this.shade.setAlpha(0.0f);
        this.shade.setVisibility(View.VISIBLE);
        this.shade.animate().alpha(1.0f).setDuration(300).start();
        this.banner.animate().translationY(0.0f).setDuration(300).setListener(new SlideInAnimationListener(this)).start();
    }
}

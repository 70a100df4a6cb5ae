package app.ui.anim;

import android.animation.ValueAnimator;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.ZoomRecyclerView;

public final class ZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomRecyclerView recycler;

    public ZoomUpdateListener(ZoomRecyclerView zoomRecyclerView) {
        this.recycler = zoomRecyclerView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ZoomRecyclerView zoomRecyclerView = this.recycler;
        zoomRecyclerView.scale = ((Float) valueAnimator.getAnimatedValue(StringDecoder.decode("", ""))).floatValue();
        zoomRecyclerView.translateX = ((Float) valueAnimator.getAnimatedValue(StringDecoder.decode("", ""))).floatValue();
        zoomRecyclerView.translateY = ((Float) valueAnimator.getAnimatedValue(StringDecoder.decode("", ""))).floatValue();
        zoomRecyclerView.invalidate();
    }
}

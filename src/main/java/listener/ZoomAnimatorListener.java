package listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.ZoomRecyclerView;

/** Ends a zoom animation of a ZoomRecyclerView (kind 1): the list is drawn at the scale it ended at. */
public final class ZoomAnimatorListener extends AnimatorListenerAdapter {
    public final ZoomRecyclerView recycler;
    public final int kind;

    public ZoomAnimatorListener(ZoomRecyclerView recycler, int kind) {
        this.recycler = recycler;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Redraws the list at the scale where the animation stopped. This happens for every kind.
        recycler.invalidate();
    }
}

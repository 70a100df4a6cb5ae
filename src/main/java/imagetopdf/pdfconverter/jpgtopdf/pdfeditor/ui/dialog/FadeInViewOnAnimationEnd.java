package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.view.animation.Animation;

public final class FadeInViewOnAnimationEnd implements Animation.AnimationListener {
    public final View target;

    public FadeInViewOnAnimationEnd(View view) {
        this.target = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View view = this.target;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

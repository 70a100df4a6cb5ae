package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.view.animation.Animation;

public final class LottieFadeInListener implements Animation.AnimationListener {
    public final ImagePreviewDialog dialog;

    public LottieFadeInListener(ImagePreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Plays only once the fade-in has ended, so it starts fully visible.
        dialog.lottieView.playAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Made visible as the fade begins; a hidden view would not show the fade.
        dialog.lottieView.setVisibility(View.VISIBLE);
    }
}

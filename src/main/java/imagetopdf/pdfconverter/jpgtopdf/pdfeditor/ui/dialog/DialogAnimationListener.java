package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.view.animation.Animation;

public final class DialogAnimationListener implements Animation.AnimationListener {
    public final ImagePreviewDialog dialog;

    public DialogAnimationListener(ImagePreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        dialog.lottieView.g();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        dialog.lottieView.setVisibility(View.VISIBLE);
    }
}

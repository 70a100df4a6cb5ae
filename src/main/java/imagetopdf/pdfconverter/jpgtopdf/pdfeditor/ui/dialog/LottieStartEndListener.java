/*
 * Drives the preview dialog's Lottie view from a fade animation. It shows the view when the fade
 * starts and begins Lottie playback when the fade ends, so playback follows the fade.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.view.animation.Animation;

public final class LottieStartEndListener implements Animation.AnimationListener {
   public final ImagePreviewDialog2 dialog;

   public LottieStartEndListener(ImagePreviewDialog2 dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      this.dialog.animationView.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      this.dialog.animationView.playAnimation();
   }
}

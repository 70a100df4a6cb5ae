/*
 * Animation listener that makes the given ConstraintLayout visible when the animation ends. It
 * ignores start and repeat events.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FadeInAnimationListener implements Animation.AnimationListener {
   public final ConstraintLayout layout;

   public FadeInAnimationListener(ConstraintLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // The layout keeps its earlier visibility while the animation runs and appears only once it
      // finishes.
      this.layout.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

}

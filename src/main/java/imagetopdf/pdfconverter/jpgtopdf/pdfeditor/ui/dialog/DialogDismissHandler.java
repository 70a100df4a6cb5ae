/*
 * Click handler for the preview dialog's OK button. When a click gets through to onValidClick, it
 * logs a status event, stops the dialog's Lottie animation, clears the animation on the image view
 * it was given, and then dismisses the dialog.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import app.analytics.AnalyticsEvents;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

public final class DialogDismissHandler extends ThrottledClickListener {
   public final ImagePreviewDialog2 dialog;
   public final ImageView animationView;

   public DialogDismissHandler(ImagePreviewDialog2 dialog, ImageView animationView) {
      this.dialog = dialog;
      this.animationView = animationView;
   }

   @Override
   public final void onValidClick() {
      AnalyticsEvents.logStatusEvent(1, this.dialog.context);
      LottieAnimationView lottieAnimationView = this.dialog.animationView;
      // The dialog's Lottie view is set only inside its onCreate, so this check guards just the
      // animation cleanup; the dialog is dismissed either way.
      if (lottieAnimationView != null) {
         lottieAnimationView.cancelAnimation();
         this.animationView.clearAnimation();
      }
      this.dialog.dismiss();
   }
}

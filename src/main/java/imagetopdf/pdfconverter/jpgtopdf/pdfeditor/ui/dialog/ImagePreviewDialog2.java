/*
 * Dialog pinned to the top of the screen that shows one image as a single list row, with a note
 * about swiping, and marks the tutorial as seen. onCreate fills the row, loads the image with
 * Glide, fades in the Lottie view through LottieStartEndListener (which starts playback when the
 * fade ends), and posts a DelayedRunnable with the tutorial layout. The OK button goes through
 * DialogDismissHandler, which stops the animation and dismisses the dialog.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.image.io.StringDecoder;
import app.dispatch.StringUtils;
import events.DelayedRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import app.prefs2.AppSettings;

public final class ImagePreviewDialog2 extends Dialog {
   public final Context context;
   public final Image image;
   /**
    * Found in onCreate and null before then, which is why DialogDismissHandler checks it.
    */
   public LottieAnimationView animationView;

   public ImagePreviewDialog2(Context context, Image image) {
      super(context, 2131951939);
      this.context = context;
      this.image = image;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.layout_tutorial_dialog);
      // Neither the back key nor an outside tap closes it, so dismissal is left to the OK button's
      // handler.
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
      Window window = this.getWindow();
      // Without a window, none of the views are set up, including the OK listener.
      if (window != null) {
         window.setGravity(Gravity.TOP);
         WindowManager.LayoutParams params = window.getAttributes();
         params.width = ViewGroup.LayoutParams.MATCH_PARENT;
         params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
         window.setAttributes(params);
         ImageView buttonClose = (ImageView)this.findViewById(R.id.iv_banner);
         ConstraintLayout dialogTutorial = (ConstraintLayout)this.findViewById(R.id.dialog_tutorial);
         LinearLayout container = (LinearLayout)this.findViewById(R.id.layout_banner);
         AppCompatTextView buttonOk = (AppCompatTextView)this.findViewById(R.id.rate_tutorial_button_ok);
         Context context = this.context;
         View itemView = LayoutInflater.from(context).inflate(R.layout.item_tutorial, null);
         ImageView imageView = (ImageView)itemView.findViewById(R.id.item_image);
         TextView imageIndex = (TextView)itemView.findViewById(R.id.item_cropImage_number);
         TextView imageName = (TextView)itemView.findViewById(R.id.item_cropITemImage_name);
         buttonOk.setOnClickListener(new DialogDismissHandler(this, buttonClose));
         Image image = this.image;
         String path = image.getPath();
         String endPath = image.getEndPath();
         // The end path is used when it is non-empty and the file exists; otherwise the original
         // path is loaded. For example, an empty end path falls back to getPath().
         if (!TextUtils.isEmpty(endPath) && StringUtils.fileExists(endPath)) {
            path = endPath;
         }

         String loadPath = path;
         int placeholderRes;
         // The placeholder follows the night-mode setting.
         if (AppSettings.get(context).nightMode) {
            placeholderRes = R.drawable.image_error_placeholder;
         } else {
            placeholderRes = R.drawable.image_error_placeholder_day;
         }

         RequestBuilder request = (RequestBuilder) Glide.with(context).load(loadPath).placeholder(placeholderRes);
         request.into(imageView);
         // The index label is a fixed decoded string, since only this one row is added.
         imageIndex.setText(StringDecoder.decode("MQ==", "cSHt0DeD"));
         imageName.setText(image.getName());
         container.addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
         AppSettings prefs = AppSettings.getInstance();
         // The tutorial is marked as shown as soon as the dialog is created, before the user
         // presses OK.
         prefs.showTutorial = false;
         prefs.save();
         buttonClose.setVisibility(View.INVISIBLE);
         this.animationView = (LottieAnimationView)this.findViewById(R.id.ic_banner);
         // The tutorial layout starts hidden and is handed to the DelayedRunnable posted at the
         // end of onCreate.
         dialogTutorial.setVisibility(View.INVISIBLE);
         TextView titleTutorial = (TextView)this.findViewById(R.id.title_continue_tutorial);
         titleTutorial.setText(R.string.swipe_image_note);
         AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
         fadeIn.setDuration(500L);
         // The 500 ms fade is attached to the Lottie view and started. LottieStartEndListener
         // makes the view visible at the start and calls playAnimation at the end, so Lottie
         // playback follows the fade.
         this.animationView.setAnimation(fadeIn);
         fadeIn.setAnimationListener(new LottieStartEndListener(this));
         fadeIn.start();
         dialogTutorial.postDelayed(new DelayedRunnable(this, dialogTutorial), 0L);
      }
   }
}

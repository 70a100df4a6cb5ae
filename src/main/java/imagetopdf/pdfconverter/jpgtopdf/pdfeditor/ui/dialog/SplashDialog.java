package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

public final class SplashDialog extends Dialog {
    public ImageView imageView1;
    public ImageView imageView2;
    public ObjectAnimator fadeAnimator1;
    public ObjectAnimator fadeAnimator2;
    public ObjectAnimator moveAnimator1;
    public ObjectAnimator moveAnimator2;
    public AnimatorSet animatorSet;
    public AnimationHandler handler;
    public ConstraintLayout container;
    public PDFPreviewActivity.PreviewDialogListener listener;

    public SplashDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void dismiss() {
        this.fadeAnimator1.cancel();
        this.moveAnimator1.cancel();
        this.fadeAnimator2.cancel();
        this.moveAnimator2.cancel();

        this.animatorSet.cancel();
        this.handler.removeMessages(0);
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558533);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        View okButton = findViewById(R.id.positive);
        okButton.setOnClickListener(new DialogDismissAction(this));
        this.container = (ConstraintLayout) findViewById(R.id.completeAlertLayout);

        this.imageView1 = (ImageView) findViewById(R.id.settingStar);
        this.imageView2 = (ImageView) findViewById(R.id.settingStar1);

        ConstraintLayout constraintLayout = this.container;
        constraintLayout.setPivotY(0.0f);
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(2131165718);
        constraintLayout.setPivotX(dimensionPixelSize);

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(constraintLayout, StringDecoder.decode("", ""), 0.0f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(constraintLayout, StringDecoder.decode("", ""), 0.0f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnim).with(scaleYAnim);
        animatorSet.setDuration(300L);
        animatorSet.start();

        this.handler.sendEmptyMessage(0);
    }

    // Replays the two star animations every 800 ms until the dialog is dismissed
    public static final class AnimationHandler extends Handler {
        public final SplashDialog splashDialog;

        public AnimationHandler(SplashDialog splashDialog) {
            super();
            this.splashDialog = splashDialog;
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            SplashDialog dialog = this.splashDialog;
            dialog.imageView1.setTranslationY(0.0f);
            dialog.imageView2.setTranslationY(0.0f);

            ObjectAnimator fadeAnim1 = ObjectAnimator.ofFloat(dialog.imageView1, StringDecoder.decode("", ""), 0.0f, 1.0f, 1.0f, 1.0f, 0.0f);
            fadeAnim1.setDuration(800L);
            dialog.fadeAnimator1 = fadeAnim1;
            ObjectAnimator moveAnim1 = ObjectAnimator.ofFloat(dialog.imageView1, StringDecoder.decode("", ""), 0.0f, -dialog.getContext().getResources().getDimensionPixelSize(2131165764));
            moveAnim1.setDuration(300L);
            dialog.moveAnimator1 = moveAnim1;
            moveAnim1.setStartDelay(100L);
            AnimatorSet set1 = new AnimatorSet();
            dialog.animatorSet = set1;

            ObjectAnimator fadeAnim2 = ObjectAnimator.ofFloat(dialog.imageView2, StringDecoder.decode("", ""), 0.0f, 1.0f, 1.0f, 1.0f, 0.0f);
            fadeAnim2.setDuration(800L);
            dialog.fadeAnimator2 = fadeAnim2;
            ObjectAnimator moveAnim2 = ObjectAnimator.ofFloat(dialog.imageView2, StringDecoder.decode("", ""), 0.0f, dialog.getContext().getResources().getDimensionPixelSize(2131165764));
            moveAnim2.setDuration(300L);
            dialog.moveAnimator2 = moveAnim2;
            moveAnim2.setStartDelay(100L);

            dialog.animatorSet.playTogether(dialog.fadeAnimator1, dialog.moveAnimator1, dialog.fadeAnimator2, dialog.moveAnimator2);
            dialog.animatorSet.start();

            sendEmptyMessageDelayed(0, 800L);
        }
    }
}

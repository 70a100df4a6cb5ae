package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.anim.ClickRunnable;
import app.analytics.AnalyticsEvents;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;
import app.prefs2.AppSettings;

public final class SplashAnimationTask extends ThrottledClickListener {
    public final ImagePreviewDialog dialog;
    public final ImageView firstView;
    public final ImageView secondView;
    public final ConstraintLayout layout;

    public SplashAnimationTask(ImagePreviewDialog dialog, ImageView firstView, ImageView secondView, ConstraintLayout layout) {
        this.dialog = dialog;
        this.firstView = firstView;
        this.secondView = secondView;
        this.layout = layout;
    }

    @Override
    public final void onValidClick() {
        if (dialog.animatorSet != null) {
            dialog.animatorSet.removeAllListeners();
            dialog.animatorSet.cancel();
        }
        if (dialog.firstRun) {
            dialog.firstRun = false;
            AnalyticsEvents.logStatusEvent(0, dialog.context);
            AppSettings settings = AppSettings.getInstance();
            settings.flag = false;
            settings.save();
            dialog.iconView.setVisibility(View.INVISIBLE);
            secondView.setVisibility(View.INVISIBLE);
            firstView.setVisibility(View.INVISIBLE);
            dialog.lottieView = dialog.findViewById(R.id.lottie_view);
            layout.setVisibility(View.INVISIBLE);
            TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
            tvConfirm.setText(R.string.me);
            AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
            alphaAnim.setDuration(500L);
            dialog.lottieView.setAnimation(alphaAnim);
            alphaAnim.setAnimationListener(new LottieFadeInListener(dialog));
            alphaAnim.start();
            ClickRunnable run = new ClickRunnable(dialog, layout);
            layout.postDelayed(run, 0L);
            return;
        }
        AnalyticsEvents.logStatusEvent(1, dialog.context);
        LottieAnimationView lv = dialog.lottieView;
        if (lv != null) {
            lv.cancelAnimation();
            firstView.clearAnimation();
        }
        dialog.dismiss();
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The button of LoadingDialog's loading screen: it stops the loading animation, hides the views
 * that onCreate showed for it and closes the dialog.
 */
public final class ShowLoadingClickListener implements View.OnClickListener {
    public final LoadingDialog dialog;
    public final LottieAnimationView loader;
    public final LinearLayout loadingContainer;
    public final ImageView logo;
    public final ImageView background;

    public ShowLoadingClickListener(LoadingDialog dialog, LottieAnimationView loader, LinearLayout loadingContainer,
                                    ImageView logo, ImageView background) {
        this.dialog = dialog;
        this.loader = loader;
        this.loadingContainer = loadingContainer;
        this.logo = logo;
        this.background = background;
    }

    @Override
    public final void onClick(View view) {
        // The loader is stopped, not only hidden, before the dialog closes.
        loader.cancelAnimation();
        loader.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        logo.setVisibility(View.GONE);
        background.setVisibility(View.GONE);
        // Dismissed last, after every loading view is gone.
        dialog.dismiss();
    }
}

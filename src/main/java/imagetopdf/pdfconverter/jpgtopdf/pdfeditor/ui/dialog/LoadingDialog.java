package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.dispatch.LayoutRunnable;
import app.dispatch.TaskRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;
import app.prefs2.AppSettings2;
import prefs.AppState;
import app.prefs2.AppSettings;
import app.analytics.WindowUtils;

public final class LoadingDialog extends Dialog {
    public final FragmentActivity activity;
    public RecyclerView recyclerView;
    public ImageView logoView;

    public LoadingDialog(FragmentActivity activity) {
        super(activity, R.style.DialogFullScreen);
        this.activity = activity;
    }

    public final void showFallback() {
        AppState state = AppState.getInstance();
        state.introState = 2;
        state.save();
        TextView fallbackBtn = (TextView) findViewById(R.id.textView);
        fallbackBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onValidClick() {
                LoadingDialog.this.dismiss();
            }
        });
        
        ImageView fallbackLogo = (ImageView) findViewById(R.id.splash_logo);
        LinearLayout fallbackContainer = (LinearLayout) findViewById(R.id.fallback_container);
        ImageView fallbackBg = (ImageView) findViewById(R.id.fallback_background);
        
        fallbackLogo.postDelayed(new TaskRunnable(4, fallbackLogo, fallbackContainer, fallbackBg), 200L);
        
        ImageView originalLogo = this.logoView;
        if (originalLogo != null) {
            originalLogo.post(new LayoutRunnable(12, this, fallbackLogo));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_splash_screen);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        
        Window window = getWindow();
        if (window != null) {
            WindowUtils.setupWindow(window);
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            
            // Decide if we show the loading animation or static fallback
            int s = AppState.getInstance().introState;
            if (s != 0) {
                boolean isPremium = AppSettings.getInstance(activity).premium;
                if (!isPremium || !AppSettings2.getInstance(activity).rated) {
                    showFallback();
                    return;
                }
            }
            
            AppState state = AppState.getInstance();
            state.introState = 1;
            state.save();
            
            ConstraintLayout root = (ConstraintLayout) findViewById(R.id.main_children);
            LinearLayout loadingContainer = (LinearLayout) findViewById(R.id.loading_container);
            ImageView splashContentLogo = (ImageView) findViewById(R.id.splash_center);
            AppCompatTextView actionBtn = (AppCompatTextView) findViewById(R.id.splash_small_content);
            ImageView splashBg = (ImageView) findViewById(R.id.splash_background);
            LottieAnimationView lottieLoader = (LottieAnimationView) findViewById(R.id.lottie_loader);
            
            lottieLoader.setVisibility(View.VISIBLE);
            lottieLoader.playAnimation();
            loadingContainer.setVisibility(View.VISIBLE);
            splashContentLogo.setVisibility(View.VISIBLE);
            splashBg.setVisibility(View.VISIBLE);
            
            actionBtn.setOnClickListener(new ShowLoadingClickListener(this, lottieLoader, loadingContainer, splashContentLogo, splashBg));
            
            RecyclerView rv = this.recyclerView;
            if (rv != null) {
                rv.post(new imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TaskRunnable(0, this, splashContentLogo, root, loadingContainer));
            }
        }
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.animation.AnimatorSet;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.dispatch.StringUtils;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;
import app.dispatch.TaskRunnable;
import app.prefs2.AppSettings;
import app.file.scan.ShowAnimationTask;

public final class ImagePreviewDialog extends Dialog {
    public Context context;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public Image image;
    public LottieAnimationView lottieView;
    public ImageView iconView;
    public boolean firstRun = true;
    public AnimatorSet animatorSet;
    /** Set by the (Context, Image) constructor: the dialog shows the app-start overlay. */
    public final boolean appStartOverlay;

    public ImagePreviewDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.appStartOverlay = false;
    }

    public ImagePreviewDialog(Context context, Image image) {
        super(context, R.style.AppStartOverlay);
        this.context = context;
        this.image = image;
        this.appStartOverlay = true;
    }

    public static void animateIn(ConstraintLayout layout, boolean isFirstRun) {
        AnimationSet set = new AnimationSet(true);
        if (isFirstRun) {
            ScaleAnimation scaleAnim = new ScaleAnimation(
                    0.0f, 1.0f,
                    0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.0f
            );
            scaleAnim.setDuration(300L);
            set.addAnimation(scaleAnim);
        }
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setDuration(500L);
        set.addAnimation(alphaAnim);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layout.startAnimation(set);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.appStartOverlay) {
            createAppStartOverlay();
            return;
        }
        setContentView(2131558519);
        setCancelable(this.cancelable);
        setCanceledOnTouchOutside(this.canceledOnTouchOutside);

        Window window = getWindow();
        window.setGravity(Gravity.TOP);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        LinearLayout col1 = findViewById(R.id.col1);
        LinearLayout col2 = findViewById(R.id.col2);

        View imageItemView = LayoutInflater.from(this.context).inflate(2131558590, null);

        TextView closeBtn = findViewById(R.id.count);
        ImageView imageView = imageItemView.findViewById(R.id.image);
        TextView orderText = imageItemView.findViewById(R.id.order);
        TextView nameText = imageItemView.findViewById(R.id.name);

        FrameLayout frameLayout = imageItemView.findViewById(R.id.item_view);
        frameLayout.setPadding(0, 0, 0, 0);

        closeBtn.setOnClickListener(new DismissClickListener3(this));

        Image curImage = this.image;

        String imagePath = curImage.getPath();
        String endPath = curImage.getEndPath();

        String finalImagePath = imagePath;
        if (!TextUtils.isEmpty(endPath) && StringUtils.fileExists(endPath)) {
            finalImagePath = endPath;
        }

        com.bumptech.glide.Glide.with(this.context)
                .load(finalImagePath)
                .into(imageView);

        orderText.setText(StringDecoder.decode("", ""));

        String imageName = curImage.getName();
        nameText.setText(imageName);

        int twoMarginsWidth = getContext().getResources().getDimensionPixelSize(2131165848);
        ScreenUtils.updateScreenSize(this.context);
        int imageWidth = (ScreenUtils.screenWidth - twoMarginsWidth) / 2;

        LinearLayout.LayoutParams col2Params = new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        col2Params.gravity = Gravity.CENTER;
        col2.setLayoutParams(col2Params);

        LinearLayout.LayoutParams col1Params = new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        col1Params.topMargin = getContext().getResources().getDimensionPixelSize(2131165882);
        col1.setLayoutParams(col1Params);

        col2.addView(imageItemView);
    }

    private void createAppStartOverlay() {
        setContentView(R.layout.dialog_appstart);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        ImageView logoIcon = findViewById(R.id.logo_icon);
        ImageView brandLogo = findViewById(R.id.brand_logo);
        ConstraintLayout container = findViewById(R.id.container);
        LinearLayout recentContainer = findViewById(R.id.recent_container);
        AppCompatTextView continueBtn = findViewById(R.id.txtruler);
        View recentItem = LayoutInflater.from(context).inflate(R.layout.item_files, null);
        ImageView recentThumb = recentItem.findViewById(R.id.thumb);
        TextView recentExtension = recentItem.findViewById(R.id.extension);
        TextView recentName = recentItem.findViewById(R.id.name);
        iconView = findViewById(R.id.showIv);
        continueBtn.setOnClickListener(new SplashAnimationTask(this, logoIcon, brandLogo, container));
        String thumbPath = image.getPath();
        String endPath = image.getEndPath();
        if (!TextUtils.isEmpty(endPath) && StringUtils.fileExists(endPath)) {
            thumbPath = endPath;
        }
        AppSettings appSettings = AppSettings.getInstance(context);
        boolean isDarkMode = appSettings.darkMode;
        int defaultImageRes = isDarkMode
                ? R.drawable.dimg
                : R.drawable.mp;
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(thumbPath)
                .placeholder(defaultImageRes)).into(recentThumb);
        String extLabel = StringDecoder.decode("", "");
        recentExtension.setText(extLabel);
        String name = image.getName();
        recentName.setText(name);
        int iconSize = getContext().getResources().getDimensionPixelSize(R.dimen.iq);
        ScreenUtils.updateScreenSize(context);
        int itemWidth = (ScreenUtils.screenWidth - iconSize) / 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        recentContainer.setLayoutParams(layoutParams);
        recentContainer.addView(recentItem);

        boolean isFirstLaunch = AppSettings.getInstance(context).firstLaunch;
        boolean showFirstRun = isFirstLaunch;
        if (isFirstLaunch) {
            AppSettings appSettings2 = AppSettings.getInstance(context);
            appSettings2.firstLaunch = false;
            appSettings2.persist(context);
        }
        if (showFirstRun) {
            brandLogo.post(new TaskRunnable(3, this, logoIcon, brandLogo));
            ShowAnimationTask showAnimTask = new ShowAnimationTask(this, container);
            container.postDelayed(showAnimTask, 500L);
        } else {
            continueBtn.performClick();
        }
        firstRun = AppSettings.getInstance().flag;
    }
}

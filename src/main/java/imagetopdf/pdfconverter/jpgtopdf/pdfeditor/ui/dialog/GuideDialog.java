package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import app.dispatch.StringUtils;
import imageload.ImageOptions;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.EditSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;
import app.listener.DialogCallback;
import app.listener.DispatchTask;
import app.prefs2.AppSettings;
import app.image.io.StringDecoder;
import app.base.ThemedActivity;

public final class GuideDialog extends Dialog {
    public EditImageActivity activity;
    public Image image;
    public DialogCallback listener;

    public AnimationDrawable animation;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;

    public GuideDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setActivity(EditImageActivity activity) {
        this.activity = activity;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setDialogListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_3);

        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        ThemedActivity context = activity;
        AppSettings some = AppSettings.getInstance(context);
        boolean checkGuide = false;

        if (some.showGuide) {
            checkGuide = true;
        }

        if (checkGuide) {
            RelativeLayout thirdIndicator =
                    findViewById(R.id.third_indicator);

            thirdIndicator.setVisibility(View.VISIBLE);
            LinearLayout secondIndicator =
                    findViewById(R.id.second_indicator);

            LayoutInflater inflater = LayoutInflater.from(context);
            View itemView = inflater.inflate(R.layout.dialog_guide_2, null);

            TextView firstIndicator =
                    findViewById(R.id.first_indicator);

            RelativeLayout parentView =
                    itemView.findViewById(R.id.parent_view);

            TextView txtView =
                    itemView.findViewById(R.id.txt_view);

            ImageView imgView =
                    itemView.findViewById(R.id.img_view);

            firstIndicator.setOnClickListener(new HideViewClickListener(this, thirdIndicator));

            Image image = this.image;

            String imagePath = image.getPath();
            String path = image.getEndPath();

            if (!TextUtils.isEmpty(path)) {
                if (StringUtils.isValidPath(path)) {
                    imagePath = path;
                }
            }

            Glide.with(context)
                    .load(imagePath)
                    .apply(ImageOptions.defaultOptions())
                    .into(imgView);

            String txt = StringDecoder.decode("", "");
            txtView.setText(txt);

            parentView.setBackgroundResource(R.drawable.bg_dialog_message_item);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            int margin = context.getResources().getDimensionPixelSize(
                    R.dimen.dim_24_dp);
            params.setMargins(margin, 0, margin, 0);

            secondIndicator.addView(itemView, params);

            AppSettings guideSettings = AppSettings.getInstance(context);

            guideSettings.showGuide = false;
            AppSettings.getInstance(context).save(context);
        } else {
            setupViews();
        }
    }

    public final void setupViews() {
        ConstraintLayout contentView =
                findViewById(R.id.content_view);

        contentView.setVisibility(View.VISIBLE);

        AppCompatTextView cancelView =
                findViewById(R.id.cancel_view_5);

        cancelView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onValidClick() {
                if (GuideDialog.this.animation != null) {
                    GuideDialog.this.animation.stop();
                }

                EditSettings.getInstance(activity).showEditTextFirst = 1;
                EditSettings.getInstance(activity).save(activity);


                if (GuideDialog.this.listener != null) {
                    EditImageActivity context = (EditImageActivity) GuideDialog.this.listener.target;
                    boolean checkPosition = false;
                    if (context.currentPosition > 0) {
                        checkPosition = true;
                    }

                    if (checkPosition) {
                        context.thumbnailList.scrollToPosition(
                                context.currentPosition);
                    }
                }

                dismiss();
            }
        });

        ImageView imgView = findViewById(R.id.edit_img_view);

        boolean checkAnimation = false;
        if (imgView.getDrawable() instanceof AnimationDrawable) {
            checkAnimation = true;
        }
        if (checkAnimation) {
            this.animation = (AnimationDrawable) imgView.getDrawable();

            if (this.animation != null) {
                this.animation.start();
            }
        }

        imgView.postDelayed(new DispatchTask(this, 13), 500L);
    }

    public static final class ShowOnEndListener implements Animation.AnimationListener {
        public final LinearLayout layout;


        public ShowOnEndListener(LinearLayout layout) {
            this.layout = layout;
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            layout.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }
    }
}

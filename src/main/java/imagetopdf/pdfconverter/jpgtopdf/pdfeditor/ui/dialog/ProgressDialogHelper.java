package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.adconfig.AdConfigHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.image.io.StringDecoder;
import app.listener.ActionClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;

public final class ProgressDialogHelper {
    public String message;
    public final AlertDialog dialog;
    public final ImageView closeButton;
    public final ProgressBar progressBar;
    public final TextView messageView;
    public final TextView detailView;
    public int gravity;

    public final void dismissDialog() {
        try {
            ImageView imageView = this.closeButton;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }

            AlertDialog alert = this.dialog;
            if (alert == null) return;
            if (alert.isShowing()) alert.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void showDialog(Context ctx) {
        Dialog dialog = this.dialog;
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            try {
                Window window = dialog.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = this.gravity;
                ScreenUtils.updateScreenSize(ctx);
                layoutParams.width = ScreenUtils.screenWidth - AdConfigHelper.dpToPxDensity(ctx, 96.0f);
                int dp = ctx.getResources().getDimensionPixelSize(R.dimen.choose_image_bottom_bars_height);
                layoutParams.y = dp;
                if (this.detailView.getVisibility() == View.VISIBLE) {
                    ScreenUtils.updateScreenSize(ctx);
                    layoutParams.width = ScreenUtils.screenWidth - dp * 2;
                }
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setAttributes(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public final void setProgressWithMessage(int progress, String message) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        TextView textView = this.messageView;
        if (textView != null && !TextUtils.isEmpty(message)) {
            textView.setText(this.message + message);
        }
    }

    public final void setProgressReplacing(int i, String str) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(i);
        }
        TextView textView = this.messageView;
        if (textView != null && !TextUtils.isEmpty(str)) {
            textView.setText(str);
        }
    }

    public final void setProgressWithSpannable(int progress, SpannableStringBuilder detailText) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        TextView textView = this.messageView;
        if (textView != null && !TextUtils.isEmpty(detailText)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(this.message);
            spannableStringBuilder.append(detailText);
            textView.setText(spannableStringBuilder);
        }
    }


    public final void setDetail(String s, boolean z) {
        TextView textView = this.detailView;
        if (textView != null) {
            textView.setVisibility(z ? View.VISIBLE : View.GONE);
            textView.setText(s);
        }
    }

    public final boolean isDialogShowing() {
        Dialog dialog = this.dialog;
        return dialog != null && dialog.isShowing();
    }

    public interface CancelListener {
        void onClose();
    }

    public final void setOnCloseListener(CancelListener listener) {
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new ActionClickListener(listener, 6));
        }
    }

    public final void setMessage(String message) {
        this.message = message;
        TextView textView = this.messageView;
        if (textView != null) {
            textView.setText(message);
        }
    }

    public ProgressDialogHelper(Context context, int gravity) {
        this.message = StringDecoder.decode("", "");
        this.gravity = gravity;

        this.dialog = new MaterialAlertDialogBuilder(context).create();

        View view = LayoutInflater.from(context).inflate(R.layout.choose_image_progress_dialog, null);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.messageView = (TextView) view.findViewById(R.id.messageTextView);
        this.detailView = (TextView) view.findViewById(R.id.detailTextView);
        this.closeButton = (ImageView) view.findViewById(R.id.closeImageView);

        this.dialog.setView(view);
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.conversion.ImagePickerFragment.ProgressCancelListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;
import app.image.io.StringDecoder;

public final class ProgressDialog implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ProgressBar progressBar;
    public final TextView messageView;
    public final ImageView cancelView;

    public String messagePrefix = StringDecoder.decode("", "");
    public ProgressCancelListener listener;

    public final int gravity = Gravity.CENTER;
    public boolean showCancelButton = false;

    public ProgressDialog(Context context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        dialog = builder.create();

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_progress_2, null);
        progressBar = contentView.findViewById(R.id.progress_bar);
        messageView = contentView.findViewById(R.id.message_view);

        cancelView = contentView.findViewById(R.id.app_bar_close_view_2);
        cancelView.setOnClickListener(this);
        int visibility = showCancelButton ? View.VISIBLE : View.GONE;
        cancelView.setVisibility(visibility);
        dialog.setView(contentView);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }


    public final void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    public final void show(Context context) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            try {
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = gravity;

                ScreenUtils.updateScreenSize(context);

                lp.width = (int) (ScreenUtils.screenWidth * 0.64f);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogWindow.setAttributes(lp);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setProgress(int progress, String message) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }

        if (messageView != null && !TextUtils.isEmpty(message)) {
            messageView.setText(messagePrefix + message);
        }
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}

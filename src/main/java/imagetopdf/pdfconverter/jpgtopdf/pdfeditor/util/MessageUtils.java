package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.dispatch.ErrorNotifier;
import app.adconfig.AdConfigHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.DialogDismissRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.DialogHolder;
import app.image.io.StringDecoder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import toast.ToastTask;

public final class MessageUtils {
    public static final int mode;

    static {
        mode = 0;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    public static void showMessageDialog(Activity activity, String msg) {
        if (!kotlinx.coroutines.B_2.r(activity)) return;
        activity.runOnUiThread(new Runnable() {
                                   @SuppressLint("InflateParams")
                                   @Override
                                   public void run() {
                                       View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.cloud_common_lt_message_dialog, null);
                                       TextView tvMessage = dialogLayout.findViewById(R.id.tv_message);
                                       tvMessage.setText(msg);


                                       try {
                                           if (DialogHolder.dialog != null && DialogHolder.dialog.isShowing()) {
                                               DialogHolder.dialog.dismiss();
                                           }
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                       try {
                                           DialogHolder.dialog = new MaterialAlertDialogBuilder(activity, R.style.DialogTheme).create();
                                           DialogHolder.dialog.setView(dialogLayout);
                                           DialogHolder.dialog.setCancelable(true);
                                           DialogHolder.dialog.show();
                                           try {
                                               Window dialogWindow = DialogHolder.dialog.getWindow();
                                               WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                               lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                                               ScreenUtils.updateScreenSize(activity);
                                               lp.width = ScreenUtils.screenWidth;
                                               lp.x = 0;
                                               lp.y = AdConfigHelper.dpToPxScaled(PdfApplication.getAppContext(), 70.0F);
                                               dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                                               dialogWindow.setAttributes(lp);

                                               dialogLayout.postDelayed(new DialogDismissRunnable(), 1000L);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                   }
                               }
        );
    }

    @SuppressLint("InflateParams")
    public static void showMessageToast(Activity activity, String msg) {
        if (!kotlinx.coroutines.B_2.r(activity)) return;
        activity.runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.cloud_common_lt_message_dialog, null);
                                       FrameLayout flMessage = dialogLayout.findViewById(R.id.fl_message);
                                       ScreenUtils.updateScreenSize(activity);
                                       flMessage.setMinimumWidth(ScreenUtils.screenWidth);
                                       TextView tvMessage = dialogLayout.findViewById(R.id.tv_message);
                                       tvMessage.setText(msg);
                                       ToastUtils.showViewToast(activity, dialogLayout);
                                   }
                               }
        );
    }

    public static void postToast(Context context, String msg) {
        ThreadUtil.post(new ToastTask(context, msg));
    }

    public static void postCenterToast(Context context, String msg) {
        if (context == null)
            return;
        ThreadUtil.post(new ErrorNotifier(17, context, msg));
    }
}

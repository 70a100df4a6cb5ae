package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;

public final class PopupDialogHelper {
    public static AlertDialog dialog;

    // Shows a centred tip that closes itself after one second.
    public static void show(Context context, View view) {
        try {
            try {
                AlertDialog current = dialog;
                if (current != null && current.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = new MaterialAlertDialogBuilder(context).create();
            dialog.setView(view);
            dialog.setCancelable(true);
            dialog.show();
            try {
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.CENTER;
                ScreenUtils.updateScreenSize(context);
                attributes.width = (int) (ScreenUtils.screenWidth * 0.4d);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setAttributes(attributes);
                view.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            AlertDialog current = PopupDialogHelper.dialog;
                            if (current != null && current.isShowing()) {
                                PopupDialogHelper.dialog.dismiss();
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }, 1000L);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showSuccessTip(Context context) {
        View inflate = LayoutInflater.from(context).inflate(2131558734, null);
        ImageView imageView = (ImageView) inflate.findViewById(2131362860);
        TextView textView = (TextView) inflate.findViewById(2131363515);
        imageView.setImageResource(2131231140);
        textView.setText(2131886512);
        show(context, inflate);
    }

    public static void showErrorTip(Context context) {
        View inflate = LayoutInflater.from(context).inflate(2131558734, null);
        ImageView imageView = (ImageView) inflate.findViewById(2131362860);
        TextView textView = (TextView) inflate.findViewById(2131363515);
        imageView.setImageResource(2131231149);
        textView.setText(2131886684);
        show(context, inflate);
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import app.image.io.StringDecoder;

public final class ToastUtils {
    /** A short toast of the text over the activity. */
    public static void show(Activity activity, String text) {
        showToast(Toast.LENGTH_SHORT, activity, text);
    }

    public static void showToast(int duration, Activity activity, String text) {
        if (activity == null)
            return;
        try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Toast toast = sb.b_2.a(activity.getApplicationContext(), duration, text);
                toast.show();
            } else {
                Toast toast = Toast.makeText(activity.getApplicationContext(), text, duration);
                toast.show();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            SyncLock.getInstance().getClass();
            SyncLock.reportError(e1);
        } catch (Error e2) {
            e2.printStackTrace();
            SyncLock.getInstance().getClass();
            SyncLock.reportError(e2);
        }
    }

    /** Distance of a bottom toast from the screen's bottom edge, in pixels. */
    public static int getBottomOffset(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.space_129);
    }

    public static void showViewToast(Context context, View view) {
        if (context == null)
            return;
        try {
            Toast toast;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                toast = sb.b_2.a(context.getApplicationContext(), Toast.LENGTH_SHORT, "");
            } else {
                toast = new Toast(context.getApplicationContext());
            }
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0,
                    context.getResources().getDimensionPixelSize(R.dimen.space_42));
            toast.show();
        } catch (Exception e1) {
            e1.printStackTrace();
            SyncLock.getInstance().getClass();
            SyncLock.reportError(e1);
        } catch (Error e2) {
            e2.printStackTrace();
            SyncLock.getInstance().getClass();
            SyncLock.reportError(e2);
        }
    }

    public static void showTextToast(Context context, String text) {
        if (context == null)
            return;
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.layout_toast_long, null);
        try {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            TextView textView = view.findViewById(R.id.tv_msg);
            textView.setText(text);

            Toast toast;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                toast = sb.b_2.a(context, Toast.LENGTH_SHORT, "");
            } else {
                toast = new Toast(context);
            }
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            int margin_top = (int) context.getResources().getDimension(R.dimen.space_129);
            if (context instanceof Activity){
                int orientation = ((Activity)context).getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    margin_top = (int) context.getResources().getDimension(R.dimen.space_129);
                }
            }
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, margin_top);
            toast.show();
        } catch (Exception e1) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            e1.printStackTrace();
            SyncLock.getInstance().getClass();
            SyncLock.reportError(e1);
        } catch (Error e2) {
            e2.printStackTrace();
            SyncLock.getInstance().getClass();
            SyncLock.reportError(e2);
        }
    }
}

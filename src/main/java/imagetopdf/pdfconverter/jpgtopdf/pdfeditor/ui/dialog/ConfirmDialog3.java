package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ads.InterstitialHelper;
import app.analytics.AnalyticsEvents;
import ui.sheet.BaseDialog;
import app.export.DebugLog;
import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import tracking.EventLogger;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

public final class ConfirmDialog3 extends BaseDialog {
    public static boolean confirmed;

    public ConfirmDialog3(Context context) {
        super(context);
    }

    public static void showConfirm(Activity activity, final ConfirmListener listener) {
        int profile = AnalyticsEvents.DEFAULT_MODE;
        String p1 = StringDecoder.decode("", "");
        String p2 = StringDecoder.decode("", "");
        String p3 = StringDecoder.decode("", "");
        EventLogger.log(activity, p3, p1, p2);

        final ConfirmDialog3 dialog = new ConfirmDialog3(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_upload2, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        TextView confirmButton = (AppCompatTextView)view.findViewById(R.id.btn_yes);
        TextView cancelButton = (AppCompatTextView)view.findViewById(R.id.btn_no);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String p1 = StringDecoder.decode("", "");
                String p2 = StringDecoder.decode("", "");
                int mode = AnalyticsEvents.DEFAULT_MODE;
                String p3 = StringDecoder.decode("", "");
                EventLogger.log(activity, p3, p1, p2);

                confirmed = true;
                listener.accept();
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLog.getInstance().getClass();
                DebugLog.flush();

                InterstitialHelper.onCancel(activity);
                dialog.dismiss();
                listener.decline();
            }
        });

        View l = dialog.getDelegate().findViewById(R.id.linebottom);
        int color = activity.getApplicationContext().getResources().getColor(R.color.attr_dash_line_color);
        l.setBackgroundColor(color);

        Context ctx = activity.getApplicationContext();
        boolean darkMode = AppSettings.getInstance(activity).darkMode;
        int main = ctx.getResources().getColor(R.color.attr_dialog_main);
        int main2 = ctx.getResources().getColor(R.color.attr_dialog_main2);
        dialog.applyTheme(main, main2, darkMode, false);

        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!confirmed) {
                    String p1 = StringDecoder.decode("", "");
                    String p2 = StringDecoder.decode("", "");
                    int mode = AnalyticsEvents.DEFAULT_MODE;
                    String p3 = StringDecoder.decode("", "");
                    EventLogger.log(activity, p3, p1, p2);

                    DebugLog.getInstance().getClass();
                    DebugLog.flush();
                }
            }
        });
    }

    public interface ConfirmListener {
        void accept();

        void decline();
    }
}

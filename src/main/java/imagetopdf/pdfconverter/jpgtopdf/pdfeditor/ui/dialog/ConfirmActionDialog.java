package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.task.ActionClickListener;
import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import ui.sheet.BaseDialog;
import app.prefs2.AppSettings;
import tracking.EventLogger;

public final class ConfirmActionDialog extends BaseDialog {
    public ConfirmActionDialog(Context context) {
        super(context);
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();

        void dismiss();
    }

    public static void showConfirmAction(final Context context, final ConfirmListener confirmListener, final int i) {
        final ConfirmActionDialog confirmActionDialog = new ConfirmActionDialog(context);
        View inflate = LayoutInflater.from(context).inflate(2131558551, null);
        confirmActionDialog.setContentView(inflate);
        confirmActionDialog.setCanceledOnTouchOutside(false);
        confirmActionDialog.setCancelable(false);

        String str,str2,str3;
        if (i == 1) {
            str = context.getString(2131886808,context.getString(2131886443));
             str2 = context.getString(2131886292);
             str3 = context.getString(2131886651);
        } else if (i == 2) {
            str = context.getString(2131887051, context.getString(2131886443), StringDecoder.decode("", ""));
            str2 = context.getString(2131887078);
            str3 = context.getString(2131886274);
        } else if (i != 3) {
             str = context.getString(2131886809);
            str2 = context.getString(2131886378);
            str3 = context.getString(2131886651);
        } else {
            str = context.getString(2131887051, context.getString(2131886443), StringDecoder.decode("", ""));
            str2 = context.getString(2131887078);
            str3 = context.getString(2131886274);
        }
        ((AppCompatTextView) inflate.findViewById(2131363654)).setText(str);
        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(2131363473);
        appCompatTextView.setText(str2);
        appCompatTextView.setOnClickListener(new DialogActionClickListener(confirmListener, confirmActionDialog, 2));
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(2131363476);
        appCompatTextView2.setText(str3);
        appCompatTextView2.setOnClickListener(new ActionClickListener(4, confirmListener,confirmActionDialog));
        confirmActionDialog.setOnDismissListener(new DismissListener(confirmListener, 1));

        View findViewById = confirmActionDialog.getContentHolder().findViewById(2131362267);
        if (findViewById != null) {
            findViewById.setBackgroundColor(context.getApplicationContext().getResources().getColor(2131099737));
        }
        String decode = StringDecoder.decode("", "");
        String decode2 = StringDecoder.decode("", "");
        int i3 = AnalyticsEvents.DEFAULT_MODE;
        EventLogger.log(context, StringDecoder.decode("", ""), decode, decode2);
        boolean z = AppSettings.get(context).darkMode;
        confirmActionDialog.applyTheme(context.getApplicationContext().getResources().getColor(2131100515), context.getApplicationContext().getResources().getColor(2131100512), z, false);
        confirmActionDialog.show();
    }
}

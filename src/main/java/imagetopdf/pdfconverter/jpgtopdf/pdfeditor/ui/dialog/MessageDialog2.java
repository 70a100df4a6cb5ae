package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import ui.sheet.BaseDialog;
import app.prefs2.AppSettings;
import app.ui.dialog.CloseDialogClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

public final class MessageDialog2 extends BaseDialog {

    public MessageDialog2(Context context) {
        super(context);
    }

    public interface MessageListener {
        void onCancel();

        void confirm();
    }

    public static void showMessage(Context context, String title, String message, final MessageListener callback) {
        final MessageDialog2 dialog = new MessageDialog2(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);

        TextView titleView = (TextView)view.findViewById(R.id.message_title);
        titleView.setText(title);

        TextView messageView = (TextView)view.findViewById(R.id.message);
        messageView.setText(message);

        titleView.setText(title);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        CancelForwarder forwarder = new CancelForwarder(callback);
        dialog.setOnCancelListener(forwarder);

        AppCompatTextView declineButton = (AppCompatTextView)view.findViewById(R.id.btn_cancel);
        View.OnClickListener cancelListener = new MultiClickListener(0, dialog, callback);
        declineButton.setOnClickListener(cancelListener);

        AppCompatTextView confirmButton = (AppCompatTextView)view.findViewById(R.id.btn_ok);
        CloseDialogClickListener positiveListener = new CloseDialogClickListener(2, dialog, callback);
        confirmButton.setOnClickListener(positiveListener);

        View l = dialog.getDelegate().findViewById(R.id.linebottom);
        if (l != null) {
            int color = context.getApplicationContext().getResources().getColor(R.color.attr_dash_line_color);
            l.setBackgroundColor(color);
        }

        Context ctx = context.getApplicationContext();
        boolean darkMode = AppSettings.getInstance(context).darkMode;
        int main = ctx.getResources().getColor(R.color.attr_dialog_main);
        int main2 = ctx.getResources().getColor(R.color.attr_dialog_main2);
        dialog.applyTheme(main, main2, darkMode, false);

        dialog.show();
    }

}

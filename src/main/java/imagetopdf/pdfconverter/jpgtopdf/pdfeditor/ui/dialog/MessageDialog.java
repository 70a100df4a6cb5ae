package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import ui.sheet.BaseDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import app.prefs2.AppSettings;

public final class MessageDialog extends BaseDialog {
    public MessageDialog(Context context) {
        super(context);
    }

    public static MessageDialog showMessageDialog(Context context, String title, String message,
                                                  boolean cancelable, MessageCallback callback) {

        MessageDialog dialog = new MessageDialog(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_message, null);

        TextView titleView = contentView.findViewById(R.id.message_title);
        titleView.setText(title);

        TextView messageView = contentView.findViewById(R.id.message);
        messageView.setText(message);

        titleView.setText(title);

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);

        AppCompatTextView okButton = contentView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new DialogButtonListener(dialog, cancelable, callback));

        if (cancelable) {
            dialog.setOnDismissListener(new DismissCallbackListener(callback));
        }

        View appBarView = dialog.getDelegate().findViewById(R.id.app_bar_layout);
        if (appBarView != null) {
            appBarView.setBackgroundColor(
                    context.getApplicationContext().getResources().getColor(R.color.light_main_bg));
        }

        AppSettings settings = AppSettings.getInstance(context);
        boolean isNight = settings.nightMode;

        dialog.applyTheme(
                context.getApplicationContext().getResources().getColor(R.color.text_light),
                context.getApplicationContext().getResources().getColor(R.color.text_dark),
                isNight,
                false);

        dialog.show();
        return dialog;
    }

    public interface MessageCallback {
        void onConfirm();
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import app.analytics.AnalyticsEvents;
import tracking.EventLogger;
import app.image.io.StringDecoder;

public final class ConfirmClickListener2 implements View.OnClickListener {
    public final PasswordDialog dialog;
    public ConfirmClickListener2(PasswordDialog dialog) {this.dialog = dialog;}
    @Override
    public final void onClick(View v) {
        PasswordDialog dialog = this.dialog;
        // Обращение к статическому полю инициализирует класс AnalyticsEvents
        int flag = AnalyticsEvents.flag;
        EventLogger.logEvent(dialog.context,
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode("",
                        ""));
        dialog.passed = true;
        dialog.dismiss();
        PasswordDialog.PasswordDialogCallback listener = dialog.listener;
        if (listener != null) {
            listener.onPasswordRequired(dialog.passwordInfo);
        }
    }
}

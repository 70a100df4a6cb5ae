/*
 * Handles a cancel of the default-reader dialog. Only while the dialog's eventSent flag is still
 * clear does it set the flag and send two analytics events: one with the dialog type and the
 * target activity's package, one with the source tag. The dialog's callback, if any, then hears
 * FALSE.
 */
package dialog;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

import app.analytics.AnalyticsEvents;
import app.dispatch2.SwitchDispatcher;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog;

/**
 * Cancel of the default-reader dialog: reported once, like its ignore button, and told to its callback as "not set".
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final DefaultReaderDialog dialog;

    public DialogCancelListener(DefaultReaderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface di) {
        if (!dialog.eventSent) {
            dialog.eventSent = true;
            ActivityInfo info = dialog.activityInfo;
            // Without a resolved activity there is no package to name, so nothing is reported, but
            // the flag stays set.
            if (info != null) {
                AnalyticsEvents.logEvent(dialog.getContext(), StringDecoder.decode("", ""), DefaultReaderDialog.typeName(dialog.type) + "_" + info.packageName);
                AnalyticsEvents.logValueEvent(dialog.getContext(), StringDecoder.decode("", ""), dialog.sourceTag);
            }
        }
        SwitchDispatcher callback = dialog.callback;
        if (callback != null) {
            callback.onDefaultReaderChecked(Boolean.FALSE, dialog);
        }
    }
}

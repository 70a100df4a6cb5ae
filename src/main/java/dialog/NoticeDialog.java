package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

/**
 * The one-time notice of the home screen (AppSettings.showNotice): the privacy policy note with an
 * OK button; cancelable and cancelOnTouchOutside as the caller asks.
 */
public final class NoticeDialog extends AlertDialog {

    public NoticeDialog(Context context, boolean cancelable, boolean cancelOnTouchOutside) {
        super(context);
        setTitle(R.string.privacy_policy);
        // The policy title is passed as the tip's format argument, with a leading space.
        setMessage(context.getString(R.string.privacy_policy_tip, " " + context.getString(R.string.privacy_policy)));
        // With a null listener, OK only closes the dialog.
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), (DialogInterface.OnClickListener) null);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }
}

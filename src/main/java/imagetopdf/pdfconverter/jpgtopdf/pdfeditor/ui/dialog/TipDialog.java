/*
 * Dialog that is filled from a DialogConfig in onCreate and sits full width at the bottom of the
 * screen. Its two text buttons call the listener's onPositive or onNegative. Neither click
 * dismisses the dialog, so the listener decides whether it closes. dismiss clears the listener
 * first, so a click handled after that reaches nothing.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.files.DialogConfig;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

/*
 * A bottom tip with a title, a message and two buttons, filled from a DialogConfig; the buttons
 * report to the TipDialogListener. Shown through WeakDialogHolder.showDialog.
 */
public final class TipDialog extends Dialog {
    public final DialogConfig config;
    /**
     * Not final, because dismiss sets it to null.
     */
    public TipDialogListener listener;

    public interface TipDialogListener {
        void onPositive();

        void onNegative();
    }

    public TipDialog(Context context, DialogConfig dialogConfig, TipDialogListener tipDialogListener) {
        super(context);
        this.config = dialogConfig;
        this.listener = tipDialogListener;
    }

    @Override
    public final void dismiss() {
        // Cleared before super.dismiss. The button handlers read the field on every click, so they
        // find null once the dialog is closing.
        this.listener = null;
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_tip);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        DialogConfig dialogConfig = this.config;
        TextView titleView = findViewById(R.id.tip_title);
        TextView messageView = findViewById(R.id.tip_message);
        TextView positiveView = findViewById(R.id.tip_positive);
        TextView negativeView = findViewById(R.id.tip_negative);
        // An empty or missing title or message hides its view. The casts mean each config field
        // must hold a String or null, or a ClassCastException is thrown.
        if (!TextUtils.isEmpty((String) dialogConfig.title)) {
            titleView.setText((String) dialogConfig.title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty((String) dialogConfig.message)) {
            messageView.setText((String) dialogConfig.message);
        } else {
            messageView.setVisibility(View.GONE);
        }
        // An empty button text keeps the label set in the layout.
        if (!TextUtils.isEmpty((String) dialogConfig.positiveText)) {
            positiveView.setText((String) dialogConfig.positiveText);
        }
        if (!TextUtils.isEmpty((String) dialogConfig.negativeText)) {
            negativeView.setText((String) dialogConfig.negativeText);
        }
        // Applied after negativeText, so when both are set, buttonText is the one the second
        // button shows.
        if (!TextUtils.isEmpty((String) dialogConfig.buttonText)) {
            negativeView.setText((String) dialogConfig.buttonText);
        }
        positiveView.setOnClickListener(v -> {
            TipDialogListener l = listener;
            if (l != null) {
                l.onPositive();
            }
        });
        negativeView.setOnClickListener(v -> {
            TipDialogListener l = listener;
            if (l != null) {
                l.onNegative();
            }
        });
    }
}

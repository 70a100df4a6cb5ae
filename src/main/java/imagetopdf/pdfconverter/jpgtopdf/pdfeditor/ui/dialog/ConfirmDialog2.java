/*
 * Non-cancelable confirmation dialog whose image and message depend on type. The main constructor
 * sets type to 0, and type 1 is a variant with a different image and text. Both buttons get
 * listeners that receive this dialog. Only in type 1 does a back press notify the callback and
 * cancel the dialog.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import ui.sheet.BaseDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import callback.DialogListener;
import app.prefs2.AppSettings;

public final class ConfirmDialog2 extends BaseDialog {
    public Context context;
    public DialogListener callback;
    /**
     * Holds 0 or 1. It is read in onCreate and onBackPressed, so it has to be set before the
     * dialog is first shown for the layout to match.
     */
    public int type;

    public ConfirmDialog2(Context dialogContext, DialogListener dialogListener) {
        super(dialogContext);
        this.context = dialogContext;
        this.callback = dialogListener;
        this.type = 0;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // In type 0 the back press goes only to the superclass, and the callback hears nothing.
        if (this.type == 1) {
            DialogListener dialogListener = this.callback;
            if (dialogListener != null) {
                dialogListener.onCancel();
            }
            cancel();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558547);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        boolean darkMode = AppSettings.get(this.context).darkMode;
        setColors(this.context.getResources().getColor(2131100515), this.context.getResources().getColor(2131100512), darkMode, false);
        TextView textView = (TextView) findViewById(R.id.tv_content);
        // The default message; the type 1 branch below replaces it, together with the image.
        int i = 2131886547;
        if (this.type == 1) {
            ((AppCompatImageView) findViewById(R.id.recycler_view)).setImageResource(2131624072);
            i = 2131886122;
        }
        // The chosen message is a format string, filled with a second string resource as its
        // single argument.
        textView.setText(getContext().getString(i, new Object[]{getContext().getString(2131886133)}));
        findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener3(this));
        findViewById(R.id.tv_negative).setOnClickListener(new NegativeClickListener(this));
    }

    /**
     * This constructor leaves context, callback and type at their Java defaults, and onCreate
     * reads context.
     */
    public ConfirmDialog2(Context context) {
        super(context);
    }
}

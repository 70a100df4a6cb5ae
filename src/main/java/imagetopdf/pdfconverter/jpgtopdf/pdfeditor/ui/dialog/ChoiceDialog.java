package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Asks for the new password of a file and hands it to the listener once OK is pressed. */
public final class ChoiceDialog extends Dialog {

    public final PasswordDialog.PasswordDialogCallback listener;
    public EditText passwordInput;
    /** Which entry opened the dialog (the debug menu passes 5 and 9); the dialog looks the same for each. */
    public int type;

    public ChoiceDialog(Context context, PasswordDialog.PasswordDialogCallback listener) {
        super(context);
        this.listener = listener;
    }

    public ChoiceDialog(Context context, int type, PasswordDialog.PasswordDialogCallback listener) {
        this(context, listener);
        this.type = type;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = getContext();
        // Built in code rather than from a layout: a password field above a row with Cancel and
        // OK.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        passwordInput = new EditText(context);
        // The password variation masks the typed characters.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(passwordInput);
        LinearLayout buttons = new LinearLayout(context);
        Button cancelBtn = new Button(context);
        cancelBtn.setText(android.R.string.cancel);
        cancelBtn.setOnClickListener(v -> dismiss());
        Button okBtn = new Button(context);
        okBtn.setText(android.R.string.ok);
        okBtn.setOnClickListener(v -> submit());
        buttons.addView(cancelBtn);
        buttons.addView(okBtn);
        root.addView(buttons);
        setContentView(root);
    }

    public final void submit() {
        // Spaces at either end are dropped. A blank entry keeps the dialog open and calls nothing.
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            return;
        }
        // The dialog closes before the listener gets the password; with a null listener it only
        // closes.
        dismiss();
        if (listener != null) {
            listener.onPasswordSubmitted(password);
        }
    }
}

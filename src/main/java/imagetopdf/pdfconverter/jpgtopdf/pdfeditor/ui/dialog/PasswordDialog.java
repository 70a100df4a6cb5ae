package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import app.json.JsonHelper;
import tracking.EventLogger;
import model.FileItem;
import app.prefs2.AppSettings;
import app.image.io.StringDecoder;
import app.analytics.AnalyticsEvents;

public final class PasswordDialog extends Dialog {

    public final Context context;
    public final boolean cancelable;
    public final FileItem passwordInfo;
    public final PasswordDialogCallback listener;
    
    public AppCompatEditText passwordInput;
    public LinearLayout errorLayout;
    public int failCount;
    public boolean passed;

    public PasswordDialog(Context context, boolean cancelable, FileItem fileItem, PasswordDialogCallback listener) {
        super(context, R.style.PasswordDialogStyle);
        this.context = context;
        this.cancelable = cancelable;
        this.passwordInfo = fileItem;
        this.listener = listener;
    }

    public final void verifyPassword() {
        PasswordDialogCallback cb = this.listener;
        if (cb == null) return;
        
        String enteredPw = this.passwordInput.getText().toString().trim();
        
        // Log event
        String eventName = StringDecoder.decode("", "");
        String param = StringDecoder.decode("", "");
        int mode = AnalyticsEvents.mode;
        EventLogger.log(this.context, StringDecoder.decode("", ""), eventName, param);
        
        FileItem fileItem = this.passwordInfo;
        if (!fileItem.isProtected()) {
            cb.onPasswordSubmitted(enteredPw);
            return;
        }
        
        String storedPw = JsonHelper.getPassword(fileItem.settingsJson);
        if (!TextUtils.equals(enteredPw, storedPw)) {
            int fails = this.failCount + 1;
            this.failCount = fails;
            if (fails >= 3) {
                String recoveryEmail = AppSettings.getInstance(this.context).recoveryEmail;
                if (!TextUtils.isEmpty(recoveryEmail)) {
                    setErrorVisible(true);
                }
            }
            cb.onPasswordFailed();
            return;
        }
        
        cb.onPasswordSubmitted(enteredPw);
        this.passed = true;
        dismiss();
    }

    public final void confirmAndDismiss() {
        this.passed = true;
        dismiss();
    }

    public final void recordFailure() {
        int fails = this.failCount + 1;
        this.failCount = fails;
        if (fails >= 3) {
            String recoveryEmail = AppSettings.getInstance(this.context).recoveryEmail;
            if (!TextUtils.isEmpty(recoveryEmail)) {
                setErrorVisible(true);
            }
        }
    }

    public final void setErrorVisible(boolean show) {
        if (show) {
            if (this.errorLayout.getVisibility() != 0) {
                String eventName = StringDecoder.decode("", "");
                String param = StringDecoder.decode("", "");
                int mode = AnalyticsEvents.mode;
                EventLogger.log(this.context, StringDecoder.decode("", ""), eventName, param);
                this.errorLayout.setVisibility(0);
            }
        } else {
            this.failCount = 0;
            LinearLayout layout = this.errorLayout;
            if (layout != null) layout.setVisibility(8);
            AppCompatEditText input = this.passwordInput;
            if (input != null) input.setText("");
        }
    }

    @Override
    public final void dismiss() {
        InputMethodManager imm = (InputMethodManager) this.passwordInput.getContext().getSystemService(StringDecoder.decode("", ""));
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(this.passwordInput.getApplicationWindowToken(), 0);
        }
        
        if (!this.passed) {
            String eventName = StringDecoder.decode("", "");
            String param = StringDecoder.decode("", "");
            int mode = AnalyticsEvents.mode;
            EventLogger.log(this.context, StringDecoder.decode("", ""), eventName, param);
        }
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_password_input);
        setCancelable(false);
        setCanceledOnTouchOutside(this.cancelable);
        
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    PasswordDialogCallback cb = PasswordDialog.this.listener;
                    if (cb == null) return false;
                    if (cb instanceof PasswordDialogCancelCallback) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            ((PasswordDialogCancelCallback) cb).onCancel();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        
        Window window = getWindow();
        window.setGravity(17);
        
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -2;
        window.setAttributes(params);
        
        int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
        window.setSoftInputMode(softInputMode);
        
        this.passwordInput = (AppCompatEditText) findViewById(R.id.edt_password);
        this.passwordInput.setFocusable(true);
        this.passwordInput.setFocusableInTouchMode(true);
        this.passwordInput.requestFocus();
        
        TextView cancelBtn = (TextView) findViewById(R.id.btn_cancel);
        TextView okBtn = (TextView) findViewById(R.id.btn_ok);
        AppCompatImageView viewPasswordBtn = (AppCompatImageView) findViewById(R.id.imgViewPassword);
        
        viewPasswordBtn.setOnClickListener(new PasswordVisibilityListener(this, viewPasswordBtn));
        cancelBtn.setOnClickListener(new PasswordCancelClickListener(this));
        okBtn.setOnClickListener(new DialogCloseListener(this));
        
        this.passwordInput.setOnTouchListener(new SelectAllTouchListener(this));
        this.passwordInput.setOnEditorActionListener(new DoneActionListener(this));
        
        this.errorLayout = (LinearLayout) findViewById(R.id.lnl_report_problem);
        this.errorLayout.setOnClickListener(new ConfirmClickListener2(this));
    }

    public interface PasswordDialogCallback {
        void onPasswordSubmitted(String password);
        void onPasswordRequired(FileItem info);
        void onPasswordFailed();
    }

    public interface PasswordDialogCancelCallback extends PasswordDialogCallback {
        void onCancel();
    }
}

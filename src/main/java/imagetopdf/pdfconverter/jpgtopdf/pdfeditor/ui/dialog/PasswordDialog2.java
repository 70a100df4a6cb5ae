package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.util2.AdInitializer;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import keyboard.KeyboardUtils;
import app.prefs2.AppSettings;

public final class PasswordDialog2 extends Dialog implements DialogInterface.OnShowListener {

    public EditText editText;
    public List<String> labels = new ArrayList<>();
    public List<String> codes = new ArrayList<>();
    public final Context context;
    public int selectedIndex;
    public boolean confirmed;
    public final int mode;
    public final PasswordCallback callback;

    public interface PasswordCallback {
        void onConfirm();
        void onCancel();
    }

    public PasswordDialog2(Context context, int mode, PasswordCallback callback) {
        super(context, R.style.Theme_ImageToPdf_Dialog);
        this.context = context;
        this.mode = mode;
        this.callback = callback;
        labels = Arrays.asList(this.context.getResources().getStringArray(R.array.aw));
        String[] codeArray = this.context.getResources().getStringArray(R.array.bj);
        codes = Arrays.asList(codeArray);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password);
        setOnShowListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        ImageView clearBtn = (ImageView) findViewById(R.id.confirm_btn);
        clearBtn.setOnClickListener(new ClearTextClickListener(this));

        // Set title based on mode
        TextView titleText = (TextView) findViewById(R.id.title);
        if (mode == 0) {
            titleText.setText(R.string.Tax);
        } else {
            titleText.setText(R.string.dialog_title_message);
        }

        TextView languageLabel = (TextView) findViewById(R.id.pr);
        selectedIndex = AppSettings.getInstance(context).selectedIndex;
        languageLabel.setText(labels.get(selectedIndex));

        Button confirmBtn = (Button) findViewById(R.id.bt1);
        confirmBtn.setOnClickListener(new ActionClickListener4(this));

        editText = (EditText) findViewById(R.id.bt2f);
        editText.requestFocus();
        editText.addTextChangedListener(new ClearIconWatcher(this, clearBtn));
        editText.setOnEditorActionListener(new EditorActionListener2(this));

        findViewById(R.id.dialog_title_message_dfgf).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.confirm_dfgty).setOnClickListener(new CloseClickListener2(this));

        AnalyticsEvents.logEvent(getContext(),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));

    }

    @Override
    public final void onShow(DialogInterface dialog) {
        KeyboardUtils.showKeyboard(getContext());
    }

    public final void confirm() {
        AnalyticsEvents.logEvent(context,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        AppSettings settings = AppSettings.getInstance(context);
        String storedPassword = settings.passwordHash;
        String inputText = editText.getText().toString().trim();
        String inputHash = AdInitializer.digestToHex(inputText);
        if (storedPassword.equals(inputHash)) {
            confirmed = true;
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        } else {
            if (selectedIndex < codes.size()) {
                AnalyticsEvents.logEvent(context,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        codes.get(selectedIndex));
            }
            MessageUtils.postToast(context, context.getResources().getString(R.string.la));
        }
    }

    @Override
    public final void dismiss() {
        Context context = editText.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                StringDecoder.decode("", ""));
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
        super.dismiss();
        if (callback != null && !confirmed) {
            AnalyticsEvents.logEvent(this.context,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            callback.onCancel();
        }
    }
}

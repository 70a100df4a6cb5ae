package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import device.DeviceInfo;
import app.files.DialogConfig;
import app.image.io.StringDecoder;

public final class ConfirmDialog4 extends Dialog {
    public final boolean cancelable;
    public final boolean canceledOnTouchOutside;
    public final DialogConfig config;
    public ConfirmDialogListener listener;

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog4(Context context, DialogConfig dialogConfig, ConfirmDialogListener confirmDialogListener) {
        // Some devices on API 28 get a different dialog style.
        super(context, (DeviceInfo.model.contains(StringDecoder.decode("", "")) || DeviceInfo.model.contains(StringDecoder.decode("", ""))) && Build.VERSION.SDK_INT == 28 ? 2131952000 : 2131951929);
        new WeakReference<>(context);
        this.cancelable = true;
        this.canceledOnTouchOutside = true;
        this.listener = confirmDialogListener;
        this.config = dialogConfig;
    }

    @Override
    public final void dismiss() {
        this.listener = null;
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558516);
        setCancelable(this.cancelable);
        setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        TextView textView = (TextView) findViewById(2131362425);
        DialogConfig dialogConfig = this.config;
        if (!TextUtils.isEmpty((String) dialogConfig.title)) {
            textView.setText((String) dialogConfig.title);
        }
        TextView textView2 = (TextView) findViewById(2131362423);
        if (!TextUtils.isEmpty((String) dialogConfig.message)) {
            SpannableString spannableString = new SpannableString((String) dialogConfig.message);
            String string = getContext().getString(2131886178);
            if (((String) dialogConfig.message).contains(string)) {
                spannableString.setSpan(new StyleSpan(1), ((String) dialogConfig.message).indexOf(string), ((String) dialogConfig.message).indexOf(string) + string.length(), 33);
            }
            textView2.setText(spannableString);
        }
        TextView textView3 = (TextView) findViewById(2131362422);
        if (!TextUtils.isEmpty((String) dialogConfig.positiveText)) {
            textView3.setText((String) dialogConfig.positiveText);
        }
        TextView textView4 = (TextView) findViewById(2131362424);
        if (!TextUtils.isEmpty((String) dialogConfig.negativeText)) {
            textView4.setText((String) dialogConfig.negativeText);
        }
        textView3.setOnClickListener(new ConfirmClickListener3(this));
        textView4.setOnClickListener(new CancelClickListener5(this));
    }
}

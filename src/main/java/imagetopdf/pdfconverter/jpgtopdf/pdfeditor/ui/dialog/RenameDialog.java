package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.image.io.StringDecoder;
import keyboard.KeyboardUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileNameFilter;

public final class RenameDialog extends Dialog {

    public boolean canceledOnTouchOutside;
    public PdfPreviewActivity.TextEntryCallback callback;
    public AppCompatEditText editText;
    public String initialText;

    @Override
    public final void dismiss() {
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(
                StringDecoder.decode("", ""));
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_rename);
        setCancelable(false);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setSoftInputMode(16);
        AppCompatEditText view = findViewById(R.id.tvResultName);
        editText = view;
        view.setText(initialText);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setFilters(new InputFilter[]{new FileNameFilter()});
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            editText.setSelection(0, editText.getText().length());
        }
        AppCompatImageView clearButton = findViewById(R.id.ivDeleteText);
        TextView cancelButton = findViewById(R.id.tvCancel);
        TextView confirmButton = findViewById(R.id.tvOK);
        clearButton.setOnClickListener(new ResetInputClickListener(this));
        cancelButton.setOnClickListener(new RenameCancelClickListener(this));
        confirmButton.setOnClickListener(new RenameConfirmListener(this));
        editText.addTextChangedListener(new PathInputWatcher(this));
        editText.setOnEditorActionListener(new RenameEditorActionListener(this));
        KeyboardUtils.showKeyboard(getContext());
    }

    public RenameDialog(Context context, int i) {
        super(context, i);
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import app.base.ThemedActivity;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileNameFilter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;
import keyboard.KeyboardUtils;
import util.ConfigReader;

public final class RenameDialog3 extends Dialog implements DialogInterface.OnShowListener {

    public final String originalName;
    public final RenameCallback callback;
    public AppCompatEditText editText;
    public final boolean canceledOnTouchOutside = true;

    public interface RenameCallback {
        void onRename(String newName);
    }

    public RenameDialog3(ThemedActivity activity, String originalName, RenameCallback callback) {
        super(activity, R.style.Theme_ImageToPdf_Dialog);
        this.originalName = originalName;
        this.callback = callback;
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
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        setCancelable(false);
        setOnShowListener(this);
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setSoftInputMode(16);
        window.setAttributes(params);

        editText = (AppCompatEditText) findViewById(R.id.bt2q);
        editText.setText(FileUtils.removeExtension(originalName));
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputFilter[] filters = {new FileNameFilter()};
        editText.setFilters(filters);
        String content = editText.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            editText.setSelection(0, editText.getText().length());
        }

        ((AppCompatImageView) findViewById(R.id.bt2p))
                .setOnClickListener(new ClearHintClickListener(this));

        TextView cancelBtn = (TextView) findViewById(R.id.close);
        TextView confirmBtn = (TextView) findViewById(R.id.i9);
        cancelBtn.setOnClickListener(new CloseClickListener(this));
        confirmBtn.setOnClickListener(new ConfirmDismissClickListener(this));

        editText.addTextChangedListener(new SlashStripWatcher(this));
        editText.setOnEditorActionListener(new ConfirmActionListener(this));
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        KeyboardUtils.showKeyboard(getContext());
    }

    public final void confirm() {
        String inputText = editText.getText().toString().trim();
        if (TextUtils.isEmpty(inputText)) {
            return;
        }

        // Text after the last dot of the input, or the whole input when it has none
        String ext;
        if (inputText.contains(".")) {
            ext = inputText.substring(inputText.lastIndexOf(".") + 1);
        } else {
            ext = inputText;
        }
        boolean hasMarker = ext.contains(StringDecoder.decode("", ""));
        String newName;

        if (hasMarker) {
            if (!StringDecoder.decode("", "").equals(ext)) {
                newName = ConfigReader.builderOf(inputText)
                        .append(StringDecoder.decode("", ""))
                        .append(StringDecoder.decode("", ""))
                        .toString();
            } else {
                newName = ConfigReader.builderOf(inputText)
                        .append(StringDecoder.decode("", ""))
                        .append(StringDecoder.decode("", ""))
                        .toString();
            }
        } else {
            String originalExt = originalName;
            if (originalExt != null && originalExt.contains(".")) {
                originalExt = originalExt.substring(originalExt.lastIndexOf(".") + 1);
            }
            newName = ConfigReader.builderOf(inputText)
                    .append(StringDecoder.decode("", ""))
                    .append(originalExt)
                    .toString();
        }

        if (TextUtils.equals(originalName, newName)) {
            return;
        }
        if (callback != null) {
            callback.onRename(newName);
        }
    }
}

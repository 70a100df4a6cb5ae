package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.image.io.StringDecoder;

public final class SlashStripWatcher implements TextWatcher {
    public final RenameDialog3 owner;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!s.toString().contains(StringDecoder.decode("", ""))) return;
        RenameDialog3 dialog = this.owner;
        dialog.editText.setText(s.toString().replace(StringDecoder.decode("", ""), ""));
        AppCompatEditText editText = dialog.editText;
        editText.setSelection(editText.getText().length());
    }

    public SlashStripWatcher(RenameDialog3 owner) {
        this.owner = owner;
    }
}

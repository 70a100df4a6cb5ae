package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileNameFilter;

import java.util.List;

public final class PathInputWatcher implements TextWatcher {

    public final RenameDialog dialog;

    public PathInputWatcher(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        RenameDialog renameDialog = dialog;
        if (editable.toString().contains(StringDecoder.decode("", ""))) {
            renameDialog.editText.setText(editable.toString().replace(StringDecoder.decode("", ""), ""));
            renameDialog.editText.setSelection(renameDialog.editText.getText().length());
        }
        if (!TextUtils.isEmpty(editable) && editable.toString().startsWith(StringDecoder.decode("", ""))) {
            TextView textView = renameDialog.editText;
            List<Character> list = FileNameFilter.Companion.getILLEGAL_CHARS();
            textView.setText(FileNameFilter.Companion.trimLeading(editable));
        }
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileNameFilter;

import java.util.List;

public final class SearchTextWatcher implements TextWatcher {
    public final RenameDialog2 dialog;
    public final AppCompatImageView clearButton;

    public SearchTextWatcher(RenameDialog2 dialog, AppCompatImageView clearButton) {
        this.dialog = dialog;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean isEmpty = TextUtils.isEmpty(s);
        AppCompatImageView btn = clearButton;
        if (!isEmpty) {
            btn.setVisibility(View.VISIBLE);
        } else {
            RenameDialog2 dialog = this.dialog;
            if (dialog.inputField.getHint() == null) {
                dialog.inputField.setHint(dialog.originalName);
            }
            btn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable) && editable.toString().startsWith(StringDecoder.decode("", ""))) {
            TextView inputField = this.dialog.inputField;
            List<Character> reservedChars = FileNameFilter.Companion.getILLEGAL_CHARS();
            inputField.setText(FileNameFilter.Companion.trimLeading(editable));
        }
    }
}

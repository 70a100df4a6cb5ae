package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

public final class ClearIconWatcher implements TextWatcher {
    public final PasswordDialog2 owner;

    public final ImageView clearButton;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.clearButton.setVisibility(
                TextUtils.isEmpty(owner.editText.getText()) ? View.GONE : View.VISIBLE);
    }

    public ClearIconWatcher(PasswordDialog2 owner, ImageView clearButton) {
        this.owner = owner;
        this.clearButton = clearButton;
    }
}

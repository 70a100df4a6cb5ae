package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public final class InputStateWatcher implements TextWatcher {

    public final Button confirmButton;
    public final ImageView clearIcon;
    public final ListInputDialog dialog;

    public InputStateWatcher(ListInputDialog dialog, Button confirmButton, ImageView clearIcon) {
        this.dialog = dialog;
        this.confirmButton = confirmButton;
        this.clearIcon = clearIcon;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ListInputDialog listInputDialog = dialog;
        boolean hasText = !TextUtils.isEmpty(listInputDialog.inputEdit.getText().toString().trim());
        confirmButton.setEnabled(hasText);
        clearIcon.setVisibility(TextUtils.isEmpty(listInputDialog.inputEdit.getText()) ? View.GONE : View.VISIBLE);
    }
}

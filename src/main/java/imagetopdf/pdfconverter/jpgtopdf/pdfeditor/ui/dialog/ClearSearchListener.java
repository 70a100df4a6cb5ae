package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import keyboard.KeyboardUtils;

public final class ClearSearchListener implements View.OnClickListener {
    public final RenameDialog2 view;
    public final AppCompatImageView clearIcon;
    public ClearSearchListener(RenameDialog2 view, AppCompatImageView clearIcon) {
        this.view = view;
        this.clearIcon = clearIcon;
    }
    @Override
    public final void onClick(View view) {
        RenameDialog2 container = this.view;
        container.inputField.setText("");
        container.inputField.setHint(container.originalName);

        AppCompatImageView clear = this.clearIcon;
        clear.setVisibility(View.INVISIBLE);

        EditText edit = container.inputField;
        try {
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
            edit.requestFocus();
        } catch (Exception singleLetter) {
        }
        KeyboardUtils.hide(container.getContext());
    }
}

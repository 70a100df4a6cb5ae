package nl;

import android.view.View;

import lib.zj.sticker.PDFFreeTextEditView;

/**
 * Puts the keyboard away when the free-text box's input loses the focus.
 */
public class EditFocusListener implements View.OnFocusChangeListener {
    public final PDFFreeTextEditView view;

    public EditFocusListener(PDFFreeTextEditView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing the focus acts; gaining it leaves the keyboard as it is.
        if (!hasFocus) {
            view.setSoftInputShown(false);
        }
    }
}

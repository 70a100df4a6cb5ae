package nl;

import android.view.View;

import lib.zj.sticker.PDFFreeTextEditView2;

/**
 * Puts the keyboard away when the input of a PDFFreeTextEditView2 loses the focus.
 */
public class FreeTextFocusChangeListener implements View.OnFocusChangeListener {
    public final PDFFreeTextEditView2 view;

    public FreeTextFocusChangeListener(PDFFreeTextEditView2 view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing the focus acts; gaining it leaves the keyboard alone.
        if (!hasFocus) {
            view.setSoftInputVisible(false);
        }
    }
}

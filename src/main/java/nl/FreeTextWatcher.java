package nl;

import android.text.Editable;
import android.text.TextWatcher;

import lib.zj.sticker.PDFFreeTextEditView2;

/**
 * Keeps the text of a PDFFreeTextEditView2 as typed, and lays the box out again for it.
 */
public class FreeTextWatcher implements TextWatcher {
    public final PDFFreeTextEditView2 view;

    public FreeTextWatcher(PDFFreeTextEditView2 view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null editable becomes empty text, so the text is never null after this.
        view.text = editable == null ? "" : editable.toString();
        // The size can change with the text, so the layout is asked for before the redraw.
        view.requestLayout();
        view.invalidate();
    }
}

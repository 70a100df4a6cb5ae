/*
 * On each finger-up, makes the save dialog's name field editable again: focusable, focused, all
 * text selected, cursor shown. The clear icon is shown when text is present. It pairs with
 * EditorActionListener, which removes focusability when the keyboard's done action fires.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Re-enables and focuses the input field on tap; shows the clear icon if content exists.
 */
public final class EditTouchListener implements View.OnTouchListener {

    public final PdfSaveDialog dialog;
    public final AppCompatImageView icon;

    public EditTouchListener(PdfSaveDialog dialog, AppCompatImageView iconView) {
        this.dialog = dialog;
        this.icon = iconView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Focusability is restored first, because EditorActionListener turns it off and
                // requestFocus fails on a non-focusable view.
                dialog.nameInput.setFocusable(true);
                dialog.nameInput.setFocusableInTouchMode(true);
                dialog.nameInput.requestFocus();
                dialog.nameInput.setSelectAllOnFocus(true);
                dialog.nameInput.selectAll();
                dialog.nameInput.setCursorVisible(true);
                // An empty field leaves the icon as it is; only non-empty text makes it visible.
                if (!TextUtils.isEmpty(dialog.nameInput.getText())) {
                    icon.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false leaves the event unconsumed, so the EditText still handles the touch
        // itself.
        return false;
    }
}

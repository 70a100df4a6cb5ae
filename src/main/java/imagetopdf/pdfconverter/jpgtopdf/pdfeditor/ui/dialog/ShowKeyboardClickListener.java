package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.io.StringDecoder;
import kotlin.TypeCastException;

public final class ShowKeyboardClickListener implements View.OnClickListener {

    public final String hint;
    public final AppCompatImageView clearIcon;
    public final PdfSaveDialog dialog;

    public ShowKeyboardClickListener(PdfSaveDialog pdfSaveDialog, String str, AppCompatImageView appCompatImageView) {
        this.dialog = pdfSaveDialog;
        this.hint = str;
        this.clearIcon = appCompatImageView;
    }

    @Override
    public final void onClick(View view) {
        PdfSaveDialog pdfSaveDialog = dialog;
        pdfSaveDialog.nameInput.setText("");
        pdfSaveDialog.nameInput.setHint(hint);
        clearIcon.setVisibility(View.INVISIBLE);
        pdfSaveDialog.nameInput.setCursorVisible(true);
        pdfSaveDialog.nameInput.setFocusable(true);
        pdfSaveDialog.nameInput.setFocusableInTouchMode(true);
        pdfSaveDialog.nameInput.requestFocus();
        // Open the soft keyboard shortly after the input gets focus
        clearIcon.postDelayed(new Runnable() {
            @Override
            public final void run() {
                PdfSaveDialog pdfSaveDialog = dialog;
                int unused = PdfSaveDialog.NONE;
                try {
                    Object systemService = pdfSaveDialog.hostActivity.getSystemService(
                            StringDecoder.decode("", ""));
                    if (systemService != null) {
                        ((InputMethodManager) systemService).toggleSoftInput(2, 1);
                    } else {
                        throw new TypeCastException(
                                StringDecoder.decode("", ""));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }, 200);
    }
}

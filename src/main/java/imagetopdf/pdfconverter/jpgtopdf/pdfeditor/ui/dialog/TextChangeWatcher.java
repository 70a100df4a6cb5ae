/*
 * Reacts to edits in the save dialog's name field. On every change the clear icon is shown for
 * non-empty text and hidden for empty text. Non-empty changes append a marker string to the
 * dialog's textBuffer, and every change sets optionOneEnabled. After a change, text that starts
 * with the decoded prefix is replaced with FileNameFilter's trimLeading result.
 */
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

/**
 * Watches the name input: cleans text that starts with a given prefix, updates the clear-icon
 * visibility, and sets the dialog's edited flag.
 */
public final class TextChangeWatcher implements TextWatcher {

    public final PdfSaveDialog dialog;
    public final AppCompatImageView clearIcon;

    public TextChangeWatcher(PdfSaveDialog dialog, AppCompatImageView clearIcon) {
        this.dialog = dialog;
        this.clearIcon = clearIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            // INVISIBLE rather than GONE, so the icon keeps its space and the layout does not
            // shift.
            clearIcon.setVisibility(View.INVISIBLE);
        } else {
            clearIcon.setVisibility(View.VISIBLE);
            // One append per non-empty change, so textBuffer grows with each keystroke while the
            // field has text.
            dialog.textBuffer.append(StringDecoder.decode("WQ==", "khxCsr7m"));
        }
        // Set even when the field has just been cleared.
        dialog.optionOneEnabled = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            String str = s.toString();
            String prefix = StringDecoder.decode("Lg==", "NmUmPRI5");
            if (str.startsWith(prefix)) {
                TextView nameInput = dialog.nameInput;
                List<Character> characters = FileNameFilter.Companion.getILLEGAL_CHARS();
                // setText fires this watcher again, and the replace repeats until the text no
                // longer starts with the prefix. It ends once trimLeading removes the leading
                // match.
                nameInput.setText(FileNameFilter.Companion.trimLeading(s));
            }
        }
    }
}

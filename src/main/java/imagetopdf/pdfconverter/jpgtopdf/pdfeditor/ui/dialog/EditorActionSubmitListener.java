/*
 * Handles the keyboard Done action in InputTextDialog. When the trimmed text is non-empty it goes
 * to the dialog's callback, and then the dialog is dismissed.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionSubmitListener implements TextView.OnEditorActionListener {
   public final InputTextDialog dialog;

   public EditorActionSubmitListener(InputTextDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
         InputTextDialog.InputCallback callback = this.dialog.callback;
         if (callback != null) {
            String text = this.dialog.editText.getText().toString().trim();
            // Text made only of spaces trims to empty and is dropped, but the dialog still closes.
            // For example, "  a " is sent as "a".
            if (!TextUtils.isEmpty(text)) {
               callback.onInput(text);
            }
         }
         this.dialog.dismiss();
         return true;
      }
      // Any other action returns false, so the TextView's default handling runs.
      return false;
   }
}

/*
 * Touch listener on InputTextDialog's field that turns on select-all-on-focus and selects all of
 * the text.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class SelectAllOnTouchListener implements View.OnTouchListener {
   public final InputTextDialog dialog;

   public SelectAllOnTouchListener(InputTextDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      // All text is selected once the finger lifts.
      if (event.getAction() == MotionEvent.ACTION_UP) {
         this.dialog.editText.setSelectAllOnFocus(true);
         this.dialog.editText.selectAll();
      }
      // Returning false lets the EditText handle the touch as usual, so it still takes focus and
      // places the cursor.
      return false;
   }
}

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
      // Action 1 is MotionEvent.ACTION_UP, so all text is selected once the finger lifts.
      if (event.getAction() == 1) {
         this.dialog.editText.setSelectAllOnFocus(true);
         this.dialog.editText.selectAll();
      }
      // Returning false leaves the event unconsumed, so the edit text still handles focus and
      // cursor placement itself.
      return false;
   }
}

/*
 * Show listener: once the dialog is displayed, it posts a DelayedRunnable built from the
 * DragTouchCallback onto that callback's root view, to run 300 ms later.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

import events.DelayedRunnable;

public final class DialogShowListener implements DialogInterface.OnShowListener {
   public final DragTouchCallback dialog;

   public DialogShowListener(DragTouchCallback dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onShow(DialogInterface dialog) {
      View rootView = this.dialog.rootView;
      // If the root view is null, nothing is scheduled.
      if (rootView != null) {
         rootView.postDelayed(new DelayedRunnable(this.dialog, 17), 300L);
      }
   }
}

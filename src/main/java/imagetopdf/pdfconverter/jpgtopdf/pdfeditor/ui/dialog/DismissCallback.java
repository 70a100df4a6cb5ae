/*
 * Dismisses the `LinkConfirmDialog` it holds when `BaseClickListener` reports a click.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import lib.android.wps.viewer.util.BaseClickListener;

public final class DismissCallback extends BaseClickListener {
   public final LinkConfirmDialog dialog;

   public DismissCallback(LinkConfirmDialog linkConfirmDialog) {
      this.dialog = linkConfirmDialog;
   }

   @Override
   public final void onClicked() {
      this.dialog.dismiss();
   }
}

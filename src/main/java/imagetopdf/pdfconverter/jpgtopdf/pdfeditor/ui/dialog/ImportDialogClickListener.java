/*
 * Click listener shared by two dialogs and chosen by mode. Mode 0 puts ImportImageActivity into
 * selection mode and closes a PdfSaveDialog; mode 1 calls a DeleteCallback's onConfirm and closes
 * a DeleteConfirmDialog. Because activity and dialog are cast per mode, the caller must pass
 * matching types or a ClassCastException is thrown.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import app.picker.grid.ImageListAdapter;
import ui.sheet.BaseDialog;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import app.background.AppUtils;

import java.util.ArrayList;

public final class ImportDialogClickListener implements View.OnClickListener {
   public final int mode;
    public final Object activity;
   public final BaseDialog dialog;

   public ImportDialogClickListener(Object activity, BaseDialog dialog, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.dialog = dialog;
   }

    @Override
    public final void onClick(View v) {
        // Modes other than 0 and 1 do nothing.
        switch(this.mode) {
            case 0:
                ImportImageActivity importImageActivity = (ImportImageActivity) this.activity;
                importImageActivity.selectionActive = true;
                ArrayList<Image> filtered = new ArrayList();
                for(Image image : importImageActivity.adapter.getImages()) {
                    // An image is left out only when all three tests match: id -110, plus name and
                    // path each equal to a fixed decoded string. An image that fails any one test
                    // is kept.
                    if (image.getId() != -110L || !TextUtils.equals(image.getName(), StringDecoder.decode("YzEw", "gUanfXZi")) || !TextUtils.equals(image.getPath(), StringDecoder.decode("YzEw", "E5KCCcvn")))
                        filtered.add(image);
                }
                // switch the image list into selection mode
                ImageListAdapter adapter = importImageActivity.adapter;
                AppUtils.logToCrashlytics(StringDecoder.decode("G21EbwB0M20tZx9BUWEIdCRyOmUCdBNyOmU-ZQ50N2Qfb1BlWik=", "ruR4rzHh"));
                adapter.selectionMode = true;
                // The adapter's list is replaced in place with the filtered copy before
                // notifyDataSetChanged, so the grid redraws from the new contents.
                adapter.images.clear();
                adapter.images.addAll(filtered);
                adapter.notifyDataSetChanged();
                // Swaps the normal toolbar, bottom bar and footer for the selection ones, and
                // hides the hint and the title text.
                importImageActivity.normalTools.setVisibility(View.GONE);
                importImageActivity.bottomBar.setVisibility(View.GONE);
                importImageActivity.selectTools.setVisibility(View.VISIBLE);
                importImageActivity.normalFooter.setVisibility(View.GONE);
                importImageActivity.selectFooter.setVisibility(View.VISIBLE);
                importImageActivity.hintText.setVisibility(View.GONE);
                importImageActivity.titleText.setText("");
                ((PdfSaveDialog)this.dialog).dismiss();
                break;
            case 1:
                ((DeleteConfirmDialog.DeleteCallback)this.activity).onConfirm();
                ((DeleteConfirmDialog)this.dialog).dismiss();
                break;
        }

    }
}

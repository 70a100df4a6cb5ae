package actions;

import android.view.View;

import java.io.File;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PersistentDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.ActivityHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3;
import model.FileItem;

/**
 * A row of the Word preview's "more" sheet; kind says which. Kind 5 (Open) opens the document
 * in another app, then closes the sheet.
 */
public final class CheckedChangeListener implements View.OnClickListener {

    public final int kind;
    public final ActivityHolder holder;
    public final FileItem item;
    public final PersistentDialog2 dialog;

    public CheckedChangeListener(int kind, ActivityHolder holder, FileItem item, PersistentDialog2 dialog) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Every other kind does nothing on click, not even closing the sheet.
        if (kind == 5) {
            // With no item or no path, nothing is opened, but the sheet still closes.
            if (item != null && item.path != null) {
                FileUtils3.openFile(holder.activity, new File(item.path));
            }
            dialog.dismiss();
        }
    }
}

/*
 * Resets the rename dialog's text field to empty and puts a generated default file name in its
 * hint, so the field shows a suggestion without holding any text.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;

public final class ClearHintClickListener implements View.OnClickListener {

    public final RenameDialog3 panel;

    public ClearHintClickListener(RenameDialog3 panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.editText.setText("");
        // The hint is recomputed from the context on every click, not cached.
        this.panel.editText.setHint(FileUtils.getFileName(this.panel.getContext()));
    }
}

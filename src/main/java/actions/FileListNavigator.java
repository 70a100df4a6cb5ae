package actions;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PickerImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;

/** Answers the picker's "discard the selected images?" dialog: yes leaves the picker, no stays. */
public final class FileListNavigator implements TipDialog.TipDialogListener {
    public final PickerImageActivity activity;

    public FileListNavigator(PickerImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishing the picker drops the selected images; nothing here saves them.
     */
    @Override
    public void onPositive() {
        activity.finish();
    }

    /**
     * Nothing happens: the picker and its selection stay as they were.
     */
    @Override
    public void onNegative() {
    }
}

package app.editor.callbacks;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview.TextStickerView;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;

/**
 * Handles the confirm dialog of the rotate screen: the positive choice closes
 * the screen, the negative one applies the pending edits.
 */
public final class RotateDialogCallback implements TipDialog.TipDialogListener {
    public final RotateImageActivity activity;

    public RotateDialogCallback(RotateImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        WeakDialogHolder.dismissDialog();
        activity.finish();
    }

    @Override
    public void onNegative() {
        WeakDialogHolder.dismissDialog();

        if (activity.textStickerViews.isEmpty() || activity.textEditPanel.getVisibility() != View.VISIBLE) {
            View okView = activity.confirmButton;
            if (okView == null) return;
            okView.performClick();
        } else {
            TextStickerView textStickerView = activity.textStickerView;
            if (textStickerView != null) {
                textStickerView.setShowHelpBox(false);
            }
            activity.imageContainer.postDelayed(new ComposeBitmapTask(activity, true), 150L);
        }
    }
}

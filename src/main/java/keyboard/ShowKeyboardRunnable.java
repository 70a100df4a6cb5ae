package keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.view.WordViewAdapter;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.InputTextDialog;

/**
 * Posted work of the camera screen; kind says which. Kind 4 runs on the grid view once the
 * preview size is known and hands that size to the grid, so its thirds follow the preview.
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ShowKeyboardRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The kind decides how target is cast, so a target of another type for its kind throws
        // ClassCastException. Unknown kinds do nothing.
        switch (kind) {
            case 0: {
                // the Word view's repaint, posted by its adapter; skipped once it is disposed
                WordViewAdapter adapter = (WordViewAdapter) target;
                if (!adapter.disposed && adapter.wordView != null) {
                    adapter.wordView.invalidate();
                }
                break;
            }
            case 4: {
                CameraActivity activity = (CameraActivity) target;
                // Until the preview size is known, the grid keeps its last size.
                if (activity.previewSize != null) {
                    activity.gridView.setCameraPreviewSize(activity.previewSize);
                }
                break;
            }
            case 3: {
                // the input dialog's field has the focus by now: open the soft keyboard for it
                InputTextDialog dialog = (InputTextDialog) target;
                InputMethodManager imm = (InputMethodManager) dialog.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Without an input method service, the keyboard stays closed.
                if (imm != null) {
                    imm.showSoftInput(dialog.editText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
            default:
                break;
        }
    }
}

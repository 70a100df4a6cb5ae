package app.editor.callbacks;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview.AdjustSettingView;

/**
 * Click listener whose action is selected by mode: 0 is for RotateImageActivity,
 * any other value for AdjustSettingView.
 */
public final class ViewClickRouter implements View.OnClickListener {
    public final int mode;

    public ViewClickRouter(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                int marker = RotateImageActivity.INIT_MARKER;
                return;
            }
            default: {
                int marker = AdjustSettingView.INIT_MARKER;
                return;
            }
        }
    }
}

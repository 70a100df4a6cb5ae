package app.editor.callbacks;

import com.zj.zjeditimage.myview.TransformImageView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateResultCallback;

/**
 * Marks the rotate screen's transform as ready and refreshes its state.
 */
public final class RotateTransformListener implements TransformImageView.TransformListener {
    public final RotateResultCallback owner;

    public RotateTransformListener(RotateResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onTransformReady() {
        RotateImageActivity activity = owner.activity;
        activity.transformReady = true;
        activity.refreshState();
    }
}

/*
 * Puts a bitmap in the draw view and, when it is non-null, resizes the view so the image fills the
 * container along one axis and the other axis keeps the image's height-to-width ratio. A null
 * bitmap clears the image and leaves the layout untouched.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity;

// Shows the bitmap and sizes the view to fit the container, keeping the aspect ratio.
public final class FitImageTask implements Runnable {
    public final RotateImageActivity activity;
    public final Bitmap bitmap;

    public FitImageTask(RotateImageActivity act, Bitmap b) {
        this.activity = act;
        this.bitmap = b;
    }

    @Override
    public void run() {
        RotateImageActivity act = activity;
        Bitmap b = bitmap;
        act.drawImageView.setImageBitmap(b);
        ViewGroup.LayoutParams params = act.drawImageView.getLayoutParams();
        if (b != null) {
            float vr = (float) act.imageContainer.getHeight() * 1.0f / (float) act.imageContainer.getWidth();
            float ir = (float) b.getHeight() * 1.0f / (float) b.getWidth();
            // An image flatter than the container fills its width, e.g. container 1000x1500 (ratio
            // 1.5) and image 2000x1000 (ratio 0.5) give height 0.5 * 1000 = 500; a taller image
            // fills the height, e.g. 1000x3000 gives width 1500 / 3 = 500.
            if (ir < vr) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = (int) ((float) b.getHeight() * 1.0f / (float) b.getWidth() * (float) act.imageContainer.getWidth());
            } else {
                params.width = (int) ((float) b.getWidth() * 1.0f / (float) b.getHeight() * (float) act.imageContainer.getHeight());
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            act.drawImageView.setLayoutParams(params);
        }
    }
}

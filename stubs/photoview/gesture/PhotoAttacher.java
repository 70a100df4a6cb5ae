// Stand-in for PhotoView's attacher (the zoom helper of com.github.chrisbanes:PhotoView), which no registry serves: scales an ImageView's picture on double tap and passes taps on.
package photoview.gesture;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

public final class PhotoAttacher {
    public final ImageView imageView;
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;
    public float minScale = 1.0f;
    public float mediumScale = 2.0f;
    public float maxScale = 3.0f;
    public final RectF displayRect = new RectF();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];

    public PhotoAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        GestureDetector detector = new GestureDetector(imageView.getContext(), new AttacherGestureListener(this));
        detector.setOnDoubleTapListener(new AttacherDoubleTapListener(this));
        imageView.setOnTouchListener((v, ev) -> detector.onTouchEvent(ev));
    }

    public float getScale() {
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Scales to scale around the point (focusX, focusY) of the view; the picture stays in bounds. */
    public void setScale(float scale, float focusX, float focusY, boolean animate) {
        // The animate flag is ignored here and the zoom jumps at once, unlike PhotoView, which
        // animates the change when it is set; nor is the scale checked against minScale and
        // maxScale, where PhotoView throws for a scale outside that range.
        float factor = scale / getScale();
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        resetMatrix();
    }

    /** Keeps the zoomed picture inside the view and shows the current zoom. */
    public void resetMatrix() {
        if (imageView.getDrawable() != null) {
            RectF rect = new RectF(0.0f, 0.0f, imageView.getDrawable().getIntrinsicWidth(), imageView.getDrawable().getIntrinsicHeight());
            zoomMatrix.mapRect(rect);
            float dx = 0.0f;
            float dy = 0.0f;
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            zoomMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDisplayMatrix());
    }

    public Matrix getDisplayMatrix() {
        displayMatrix.set(zoomMatrix);
        return displayMatrix;
    }
}

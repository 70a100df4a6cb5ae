package photoview.gesture;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class AttacherDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final PhotoAttacher attacher;

    public AttacherDoubleTapListener(PhotoAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent ev) {
        float nextScale;
        PhotoAttacher attacher = this.attacher;
        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();
            // Cycles medium -> maximum -> minimum zoom on each double tap.
            if (scale < attacher.mediumScale) {
                nextScale = attacher.mediumScale;
            } else if (scale >= attacher.mediumScale && scale < attacher.maxScale) {
                nextScale = attacher.maxScale;
            } else {
                nextScale = attacher.minScale;
            }
            attacher.setScale(nextScale, x, y, true);
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent ev) {
        PhotoAttacher attacher = this.attacher;
        if (attacher.clickListener != null) {
            attacher.clickListener.onClick(attacher.imageView);
        }
        attacher.resetMatrix();
        Matrix displayMatrix = attacher.getDisplayMatrix();
        Drawable drawable = attacher.imageView.getDrawable();
        RectF rectF = null;
        if (drawable != null) {
            rectF = attacher.displayRect;
            rectF.set(0.0f, 0.0f, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
            displayMatrix.mapRect(rectF);
        }
        float x = ev.getX();
        float y = ev.getY();
        if (rectF == null || !rectF.contains(x, y)) {
            return false;
        }
        rectF.width();
        rectF.height();
        return true;
    }
}

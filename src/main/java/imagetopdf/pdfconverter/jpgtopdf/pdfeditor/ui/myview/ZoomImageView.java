package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    public boolean needsFit = true;
    public float minScale = 1.0f;
    public boolean isAnimating;
    public final GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector = null;
    public final Matrix matrix = new Matrix();
    public float lastFocusX;
    public float lastFocusY;
    public boolean canScrollVertically = true;
    public boolean canScrollHorizontally = true;
    public int lastPointerCount;
    public final float[] matrixValues = new float[9];
    public boolean isDragging;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                if (isAnimating)
                    return true;

                float targetScale;
                float x = event.getX();
                float y = event.getY();
                if (getScale() < 2.0f) {
                    targetScale = 2.0f;
                    postDelayed(new ZoomAnimation(targetScale, x, y), 16);
                    isAnimating = true;
                } else if (getScale() >= 2.0f && getScale() < 4.0f) {
                    targetScale = 4.0f;
                    postDelayed(new ZoomAnimation(targetScale, x, y), 16);
                    isAnimating = true;
                } else {
                    targetScale = minScale;
                    postDelayed(new ZoomAnimation(targetScale, x, y), 16);
                    isAnimating = true;
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, this);

        setOnTouchListener(this);
    }

    private RectF getMatrixRectF() {
        Matrix matrix = this.matrix;
        RectF rectF = new RectF();
        Drawable d = getDrawable();
        if (null != d) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    public final void centerImage() {
        float dx = 0, dy = 0;

        RectF rectF = getMatrixRectF();
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        if (rectF.width() >= viewWidth) {
            if (rectF.left > 0)
                dx = -rectF.left;

            if (rectF.right < viewWidth)
                dx = viewWidth - rectF.right;
        }

        if (rectF.height() >= viewHeight) {
            if (rectF.top > 0)
                dy = -rectF.top;

            if (rectF.bottom < viewHeight)
                dy = viewHeight - rectF.bottom;
        }

        if (rectF.width() < viewWidth) {
            dx = viewWidth * 0.5f - rectF.right + 0.5f * rectF.width();
        }

        if (rectF.height() < viewHeight) {
            dy = viewHeight * 0.5f - rectF.bottom + 0.5f * rectF.height();
        }

        this.matrix.postTranslate(dx, dy);
    }

    public final float getScale() {
        matrix.getValues(matrixValues);
        return matrixValues[0];
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        if (!needsFit) {
            return;
        }

        Drawable d = this.getDrawable();
        if (d == null) {
            return;
        }

        int parentWidth = getWidth();
        int parentHeight = getHeight();
        int drawableWidth = d.getIntrinsicWidth();
        int drawableHeight = d.getIntrinsicHeight();

        float scale = 1;
        if (drawableWidth > parentWidth && drawableHeight <= parentHeight) {
            scale = parentWidth * 1.0f / drawableWidth;
        }

        if (drawableHeight > parentHeight && drawableWidth <= parentWidth) {
            scale = parentHeight * 1.0f / drawableHeight;
        }

        if (drawableWidth > parentWidth && drawableHeight > parentHeight) {
            scale = Math.min(parentWidth * 1.0f / drawableWidth, parentHeight * 1.0f / drawableHeight);
        }

        if (parentWidth > drawableWidth && parentHeight > drawableHeight) {
            scale = parentWidth * 1.0f / drawableWidth;
        }

        minScale = scale;

        Matrix mMatrix = matrix;
        int dx = (parentWidth - drawableWidth) / 2;
        int dy = (parentHeight - drawableHeight) / 2;
        mMatrix.postTranslate(dx, dy);
        mMatrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
        setImageMatrix(mMatrix);
        needsFit = false;
    }

    @SuppressLint("NewApi")
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scale = getScale();
        float scaleFactor = detector.getScaleFactor();
        if (getDrawable() == null) {
            return true;
        }
        if (((scale < 4.0f && scaleFactor > 1.0f) || (scale > minScale && scaleFactor < 1.0f))) {
            if (scaleFactor * scale < minScale) {
                scaleFactor = minScale / scale;
            }

            if (scaleFactor * scale > 4.0f) {
                scaleFactor = 4.0f / scale;
            }

            Matrix mMatrix = matrix;
            mMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            centerImage();
            setImageMatrix(mMatrix);
        }

        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        scaleDetector.onTouchEvent(event);

        int count = event.getPointerCount();
        float dragX = 0.0f;
        float dragY = 0.0f;
        for (int i = 0; i < count; i++) {
            dragX += event.getX(i);
            dragY += event.getY(i);
        }
        float focusX = dragX / count;
        float focusY = dragY / count;

        if (count != lastPointerCount) {
            isDragging = false;
            lastFocusX = focusX;
            lastFocusY = focusY;
        }
        lastPointerCount = count;

        float deltaX, deltaY;

        RectF rectF = getMatrixRectF();

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                if (rectF.width() > getWidth() || rectF.height() > getHeight()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                lastPointerCount = 0;
            }

            case MotionEvent.ACTION_CANCEL: {
                lastPointerCount = 0;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (rectF.width() > getWidth() || rectF.height() > getHeight()) {
                    if (rectF.left != 0 && rectF.right != getWidth()) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                deltaX = focusX - lastFocusX;
                deltaY = focusY - lastFocusY;

                if (!isDragging) {
                    isDragging = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY)) >= 0;
                }

                if (isDragging && null != getDrawable()) {
                    canScrollVertically = true;
                    canScrollHorizontally = true;

                    if (rectF.width() < getWidth()) {
                        canScrollHorizontally = false;
                        deltaX = 0;
                    }

                    if (rectF.height() < getHeight()) {
                        canScrollVertically = false;
                        deltaY = 0;
                    }

                    Matrix mMatrix = matrix;
                    mMatrix.postTranslate(deltaX, deltaY);

                    float tmpDeltaX = 0, tmpDeltaY = 0;
                    rectF = getMatrixRectF();

                    int viewWidth = getWidth();
                    int viewHeight = getHeight();

                    if (rectF.top > 0 && canScrollVertically) {
                        tmpDeltaY = -rectF.top;
                    }

                    if (rectF.bottom < viewHeight && canScrollVertically) {
                        tmpDeltaY = viewHeight - rectF.bottom;
                    }

                    if (rectF.left > 0 && canScrollHorizontally) {
                        tmpDeltaX = -rectF.left;
                    }

                    if (rectF.right < viewWidth && canScrollHorizontally) {
                        tmpDeltaX = viewWidth - rectF.right;
                    }
                    mMatrix.postTranslate(tmpDeltaX, tmpDeltaY);
                    setImageMatrix(mMatrix);
                }

                lastFocusX = focusX;
                lastFocusY = focusY;
                break;
            }
        }
        return true;
    }

    public final class ZoomAnimation implements Runnable {
        public final float pivotX, pivotY;
        public final float stepScale;
        public final float targetScale;

        public ZoomAnimation(float targetScale, float x, float y) {
            this.targetScale = targetScale;
            pivotX = x;
            pivotY = y;
            if (getScale() < targetScale) {
                stepScale = 1.07f;
            } else {
                stepScale = 0.93f;
            }
        }

        @Override
        public final void run() {
            Matrix mMatrix = matrix;
            mMatrix.postScale(stepScale, stepScale, pivotX, pivotY);
            centerImage();
            setImageMatrix(matrix);

            float currentScale = getScale();
            if ((stepScale > 1.0f && currentScale < targetScale) || (stepScale < 1.0f && targetScale < currentScale)) {
                ZoomImageView.this.postDelayed(this, 16);
            } else {
                float tmpScale = targetScale / currentScale;
                mMatrix.postScale(tmpScale, tmpScale, pivotX, pivotY);
                centerImage();
                setImageMatrix(mMatrix);
                isAnimating = false;
            }
        }
    }
}

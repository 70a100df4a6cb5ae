package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.image.io.StringDecoder;
import listener.ZoomAnimatorListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import androidx.core.view.GestureDetectorCompat;
import app.ui.anim.ZoomUpdateListener;

@SuppressLint("ClickableViewAccessibility")
public class ZoomRecyclerView extends RecyclerView {

    static {
        StringDecoder.decode("", "");
    }

    public final static String SCALE_PROPERTY = StringDecoder.decode("", "");
    public final static String TRANSLATE_X_PROPERTY = StringDecoder.decode("", "");
    public final static String TRANSLATE_Y_PROPERTY = StringDecoder.decode("", "");
    public int activePointerId = -1;
    public ScaleGestureDetector scaleDetector;
    public GestureDetectorCompat gestureDetector;
    public float scale;
    public float translateX;
    public float translateY;
    public float lastTouchX;
    public float lastTouchY;
    public float minScale;
    public float maxScale;
    public float fitScale;
    public float focusX;
    public float focusY;
    public float minTranslateX;
    public float minTranslateY;
    public float viewWidth;
    public float viewHeight;
    public ValueAnimator zoomAnimator;
    public int animationDuration;
    public boolean isScaling = false;
    public boolean isScaleEnabled = false;

    public ZoomRecyclerView(Context context) {
        super(context);
        initAttributes(null);
    }

    public ZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ZoomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public final float[] clampTranslation(float newTranslateX, float newTranslateY) {
        if (scale <= 1.0f)
            return new float[]{newTranslateX, newTranslateY};

        if (0 < newTranslateX) {
            newTranslateX = 0;
        } else if (newTranslateX < minTranslateX) {
            newTranslateX = minTranslateX;
        }

        if (0 < newTranslateY) {
            newTranslateY = 0;
        } else if (newTranslateY < minTranslateY) {
            newTranslateY = minTranslateY;
        }

        return new float[]{newTranslateX, newTranslateY};
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        viewWidth = MeasureSpec.getSize(widthSpec);
        viewHeight = MeasureSpec.getSize(heightSpec);
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (!isScaleEnabled)
            return super.onTouchEvent(ev);

        boolean scaleResult = scaleDetector.onTouchEvent(ev);
        boolean gestureResult = gestureDetector.onTouchEvent(ev);
        boolean result = gestureResult || scaleResult;

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Remember where we started
                int pointerIndex = ev.getActionIndex();
                float x = ev.getX(pointerIndex);
                float y = ev.getY(pointerIndex);

                lastTouchX = x;
                lastTouchY = y;

                // Save the ID of this pointer
                activePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                try {
                    // Find the index of the active pointer and fetch its position
                    final int pointerIndex = ev.findPointerIndex(activePointerId);
                    final float x = ev.getX(pointerIndex);
                    final float y = ev.getY(pointerIndex);

                    // Calculate the distance moved
                    if (!isScaling && scale > 1.0f) {
                        final float dx = x - lastTouchX;
                        final float dy = y - lastTouchY;

                        // Perform translation
                        float[] translation = clampTranslation(translateX + dx, translateY + dy);
                        translateX = translation[0];
                        translateY = translation[1];
                    }

                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    invalidate();
                    // Remember this touch position for the next move event
                    lastTouchX = x;
                    lastTouchY = y;
                }catch (Exception e){
                    // Fall back to the primary pointer position
                    final float x = ev.getX();
                    final float y = ev.getY();
                    if (!isScaling && scale > 1.0f && lastTouchX != -1) {
                        final float dx = x - lastTouchX;
                        final float dy = y - lastTouchY;

                        // Perform translation
                        float[] translation = clampTranslation(translateX + dx, translateY + dy);
                        translateX = translation[0];
                        translateY = translation[1];
                    }

                    invalidate();
                    // Remember this touch position for the next move event
                    lastTouchX = x;
                    lastTouchY = y;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Reset the active pointer ID
                activePointerId = -1;
                lastTouchX = -1;
                lastTouchY = -1;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Extract the index of the pointer that left the touch sensor
                final int pointerIndex = ev.getActionIndex();
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                    activePointerId = ev.getPointerId(newPointerIndex);
                }
                break;
            }
        }

        return super.onTouchEvent(ev) || result;
    }

    /**
     * @param attrs - XML attributes set
     */
    public final void initAttributes(AttributeSet attrs) {

        scaleDetector = new ScaleGestureDetector(getContext(), new ZoomScaleListener());
        gestureDetector = new GestureDetectorCompat(getContext(), new ZoomGestureListener());

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ZoomRecyclerView, 0, 0);

            minScale = a.getFloat(2, 0.5f);
            maxScale = a.getFloat(1, 4.0f);
            fitScale = a.getFloat(0, 1.0f);
            scale = fitScale;
            animationDuration = a.getInteger(3, 300);
            a.recycle();
        } else {
            minScale = 0.5f;
            maxScale = 4.0f;
            fitScale = 1.0f;
            scale = fitScale;
            animationDuration = 300;
        }
    }

    public final void animateZoom(float scaleStart, float scaleEnd) {
        if (zoomAnimator == null) {
            zoomAnimator = new ValueAnimator();
            zoomAnimator.setInterpolator(new DecelerateInterpolator());
            zoomAnimator.addUpdateListener(new ZoomUpdateListener(ZoomRecyclerView.this));
            zoomAnimator.addListener(new ZoomAnimatorListener(ZoomRecyclerView.this, 1));
        }
        if (zoomAnimator.isRunning())
            return;

        minTranslateX = viewWidth - viewWidth * scaleEnd;
        minTranslateY = viewHeight - viewHeight * scaleEnd;

        float translateStartX = translateX;
        float translateEndX = translateStartX - (scaleEnd - scaleStart) * focusX;

        float translateStartY = translateY;
        float translateEndY = translateStartY - (scaleEnd - scaleStart) * focusY;

        float[] translation = clampTranslation(translateEndX, translateEndY);
        translateEndX = translation[0];
        translateEndY = translation[1];

        PropertyValuesHolder scaleHolder = PropertyValuesHolder.ofFloat(SCALE_PROPERTY, scaleStart, scaleEnd);
        PropertyValuesHolder translateXHolder = PropertyValuesHolder.ofFloat(TRANSLATE_X_PROPERTY, translateStartX, translateEndX);
        PropertyValuesHolder translateYHolder = PropertyValuesHolder.ofFloat(TRANSLATE_Y_PROPERTY, translateStartY, translateEndY);

        zoomAnimator.setValues(scaleHolder, translateXHolder, translateYHolder);
        zoomAnimator.setDuration(animationDuration);
        zoomAnimator.start();
    }

    public void setEnableScale(boolean canScale) {
        if (isScaleEnabled == canScale) {
            return;
        }
        isScaleEnabled = canScale;
        if (!canScale && scale != 1f) {
            animateZoom(scale, 1f);
        }
    }

    public final class ZoomScaleListener implements ScaleGestureDetector.OnScaleGestureListener {


        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            float scaleBefore = scale;
            scale *= detector.getScaleFactor();
            scale = Math.max(minScale, Math.min(scale, maxScale));

            minTranslateX = viewWidth - viewWidth * scale;
            minTranslateY = viewHeight - viewHeight * scale;

            focusX = detector.getFocusX();
            focusY = detector.getFocusY();

            translateX += focusX * (scaleBefore - scale);
            translateY += focusY * (scaleBefore - scale);

            isScaling = true;
            invalidate();
            return true;
        }

        @Override
        public final boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public final void onScaleEnd(ScaleGestureDetector detector) {
            if (scale <= fitScale) {
                focusX = -translateX / (scale - 1);
                focusY = -translateY / (scale - 1);

                focusX = Float.isNaN(focusX) ? 0 : focusX;
                focusY = Float.isNaN(focusY) ? 0 : focusY;

                animateZoom(scale, fitScale);
            }

            isScaling = false;
        }
    }

    public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            float scaleStart;
            float scaleEnd;
            if (scale == fitScale) {
                scaleStart = fitScale;
                scaleEnd = maxScale;

                focusX = e.getX();
                focusY = e.getY();
            } else {
                scaleStart = scale;
                scaleEnd = fitScale;

                focusX = scale == 1 ? e.getX() : -translateX / (scale - 1);
                focusY = scale == 1 ? e.getY() : -translateY / (scale - 1);
            }
            animateZoom(scaleStart, scaleEnd);
            return super.onDoubleTap(e);
        }
    }
}

/*
 * Each touch reaches onTouchEvent, which passes it to both gesture detectors and then pans the
 * content when one finger drags while zoomed in. A pinch multiplies scale and goes through
 * clampScale, which applies scale and translation to the frame itself and reports the new scale to
 * the listener. A double tap hands off to animateScale. While zoomed is set, every touch is
 * consumed without effect, so an animation runs undisturbed.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import app.image.io.StringDecoder;
import app.ui.anim.ClickRunnable;
import app.ui.anim.ScaleAnimatorListener;
import app.ui.anim.ScaleUpdateListener;

/**
 * Frame that zooms (pinch, double tap) and pans its content as a whole, between {@link #minScale}
 * and {@link #maxScale}; tells its {@link PaperLayout.PaperLayoutListener} of scale changes and,
 * on a single tap, of the page that was pressed.
 */
@SuppressLint("ClickableViewAccessibility")
public class ZoomFrameLayout extends FrameLayout {

    public final static String SCALE_PROPERTY = StringDecoder.decode("", "");
    public final static String TRANSLATE_X_PROPERTY = StringDecoder.decode("", "");
    public final static String TRANSLATE_Y_PROPERTY = StringDecoder.decode("", "");

    public float minScale = 1.0f;
    public float maxScale = 5.0f;
    public float scale = 1.0f;
    public float translateX;
    public float translateY;
    public float lastTouchX;
    public float lastTouchY;
    /** True while a zoom animation runs. */
    public boolean zoomed;
    public boolean isScaling;
    public int animationDuration = 300;
    public PaperLayout.PaperLayoutListener layoutListener;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public ValueAnimator scaleAnimator;

    public ZoomFrameLayout(Context context) {
        super(context);
        init();
    }

    public ZoomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ZoomScaleListener());
        gestureDetector = new GestureDetector(getContext(), new ZoomGestureListener());
    }

    public void setLayoutListener(PaperLayout.PaperLayoutListener listener) {
        layoutListener = listener;
    }

    /** Keeps the translation inside the bounds the scaled content covers. */
    private float clampTranslate(float translate, float size, float forScale) {
        // Scaling happens about the view's pivot, so the content spreads by (scale - 1) * size / 2
        // on each side. Example: scale 2 and width 1000 give max 500, so translation stays in
        // [-500, 500]; at scale 1 or below max is 0 and the content stays centred.
        float max = forScale > 1.0f ? (forScale - 1.0f) * size / 2.0f : 0.0f;
        return Math.max(-max, Math.min(translate, max));
    }

    /** Brings the scale into [minScale, maxScale]; with {@code apply} the view takes it at once. */
    public void clampScale(boolean apply) {
        // Without apply only the field changes and the view keeps its old look. Translation is
        // clamped again because a smaller scale narrows its range: going from 3 to 2 on width 1000
        // drops the bound from 1000 to 500.
        scale = Math.max(minScale, Math.min(scale, maxScale));
        if (apply) {
            translateX = clampTranslate(translateX, getWidth(), scale);
            translateY = clampTranslate(translateY, getHeight(), scale);
            setScaleX(scale);
            setScaleY(scale);
            setTranslationX(translateX);
            setTranslationY(translateY);
            if (layoutListener != null) {
                layoutListener.onScaleChanged(scale);
            }
        }
    }

    /** Animates the scale from {@code from} to {@code to}, keeping the content in its bounds. */
    public void animateScale(float from, float to) {
        // The animator is built on first use and then reused, so its two listeners are added only
        // once.
        if (scaleAnimator == null) {
            scaleAnimator = new ValueAnimator();
            scaleAnimator.setInterpolator(new DecelerateInterpolator());
            scaleAnimator.addUpdateListener(new ScaleUpdateListener(this, 0));
            scaleAnimator.addListener(new ScaleAnimatorListener(this, 0));
        }
        // A call made while an animation runs is dropped, not queued, so a second double tap
        // during the animation does nothing.
        if (scaleAnimator.isRunning()) {
            return;
        }
        // Set before the animation starts so onTouchEvent ignores touches from this point on.
        zoomed = true;
        // The end translation is clamped for the target scale up front. Example: translateX 800 on
        // width 1000, zooming to 2, ends at 500.
        float endX = clampTranslate(translateX, getWidth(), to);
        float endY = clampTranslate(translateY, getHeight(), to);
        scaleAnimator.setValues(PropertyValuesHolder.ofFloat(SCALE_PROPERTY, from, to),
                PropertyValuesHolder.ofFloat(TRANSLATE_X_PROPERTY, translateX, endX),
                PropertyValuesHolder.ofFloat(TRANSLATE_Y_PROPERTY, translateY, endY));
        scaleAnimator.setDuration(animationDuration);
        scaleAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomed) {
            return true;
        }
        // Both detectors see each event first: the scale detector drives isScaling, and the
        // gesture detector fires the tap and double-tap callbacks.
        scaleDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because getX and getY follow the frame's own
                // translation and scale, which change while it pans.
                lastTouchX = ev.getRawX();
                lastTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning needs one finger, no pinch in progress, and a scale above 1.
                if (!isScaling && ev.getPointerCount() == 1 && scale > 1.0f) {
                    translateX = clampTranslate(translateX + ev.getRawX() - lastTouchX, getWidth(), scale);
                    translateY = clampTranslate(translateY + ev.getRawY() - lastTouchY, getHeight(), scale);
                    setTranslationX(translateX);
                    setTranslationY(translateY);
                }
                // The last position updates even without a pan, so a drag after a pinch does not
                // jump by the distance covered during the pinch.
                lastTouchX = ev.getRawX();
                lastTouchY = ev.getRawY();
                break;
            default:
                break;
        }
        return true;
    }

    public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            isScaling = true;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is relative to the previous event, so products accumulate: 1.5 then 1.2
            // gives 1.8, and clampScale caps the result at maxScale.
            scale *= detector.getScaleFactor();
            clampScale(true);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            isScaling = false;
        }
    }

    public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Posted, so it runs after the current touch event has been handled.
            post(new ClickRunnable(ZoomFrameLayout.this, 0));
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Any zoom above minScale returns to minScale; at minScale it goes to maxScale.
            // Example: 2.3 goes to 1.0, and 1.0 goes to 5.0.
            animateScale(scale, scale > minScale ? minScale : maxScale);
            return true;
        }
    }
}

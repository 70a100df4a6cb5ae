package androidx.appcompat.app.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import camerasize.CameraSize;

/**
 * The camera preview: a surface that keeps the camera preview's aspect ratio across the width of
 * the view, a focus mark shown where the user taps, and pinch zoom. The camera itself is driven by
 * the listeners set on it.
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback, androidx.appcompat.app.a.a_2 {

    /** Told when the preview surface comes, changes and goes. */
    public interface a_2 {
        /** The surface is gone. */
        void a();

        /** The surface was created. */
        void b();

        /** The surface changed its format or size. */
        void e();
    }

    /** Told of the user's gestures on the preview. */
    public interface b_2 {
        /** Pinch zoom: 1 is no zoom, up to 1.5 at most. */
        void c(float scale);

        /** Tap to focus at (x, y), each a fraction 0..1 of the view's width and height. */
        void d(float x, float y, androidx.appcompat.app.a.a_2 callback);
    }

    /** The area of the screen the preview covers, relative to the view's top left. */
    public static final Rect k = new Rect();

    public final Handler h_3 = new Handler(Looper.getMainLooper());
    public final SurfaceView surfaceView;
    public final View focusView;

    private SurfaceHolder surfaceHolder;
    private CameraSize userSeePreviewSize;
    private CameraSize cameraPreviewSize;
    private a_2 cameraViewListener;
    private b_2 gestureListener;
    private float zoomScale = 1.0f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);

        // A 64 dp square: at density 3 it is 192 px with a 6 px stroke; at density 1, 64 px with 2
        // px.
        int markSize = (int) (64 * getResources().getDisplayMetrics().density);
        focusView = new View(context);
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.RECTANGLE);
        mark.setColor(Color.TRANSPARENT);
        // The stroke is 1/32 of the mark, never under 2 px.
        mark.setStroke(Math.max(2, markSize / 32), Color.WHITE);
        focusView.setBackground(mark);
        focusView.setVisibility(View.INVISIBLE);
        addView(focusView, new LayoutParams(markSize, markSize));

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zoom builds up across pinches and stays between 1 and 1.5: 1.4 times a factor of
                // 1.2 gives 1.68, kept at 1.5.
                zoomScale = Math.max(1.0f, Math.min(1.5f, zoomScale * detector.getScaleFactor()));
                if (gestureListener != null) {
                    gestureListener.c(zoomScale);
                }
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                showFocusMark(e.getX(), e.getY());
                return true;
            }
        });
    }

    private void showFocusMark(float x, float y) {
        // Before the first layout the size is 0, and the tap fractions would come out infinite or
        // NaN.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        focusView.setSelected(false);
        // Centred on the tap: a 192 px mark tapped at (500, 800) sits at (404, 704).
        focusView.setX(x - focusView.getWidth() / 2f);
        focusView.setY(y - focusView.getHeight() / 2f);
        focusView.setVisibility(View.VISIBLE);
        if (gestureListener != null) {
            // Fractions of the view size: a tap at (540, 960) on a 1080 x 1920 view gives (0.5,
            // 0.5).
            gestureListener.d(x / getWidth(), y / getHeight(), this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Taps are ignored while a pinch runs, so a two-finger zoom does not also move the focus.
        if (!scaleDetector.isInProgress()) {
            tapDetector.onTouchEvent(event);
        }
        // Always consumes the event, so the view keeps getting the rest of each gesture.
        return true;
    }

    /** The preview surface's holder while the surface exists, else null. */
    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    /** The size of the area the user can see the preview in. */
    public void setUserSeePreviewSize(CameraSize size) {
        userSeePreviewSize = size;
        requestLayout();
    }

    /** The camera's preview size (landscape, as cameras give it); the surface keeps its ratio. */
    public void setCameraPreviewSize(CameraSize size) {
        cameraPreviewSize = size;
        requestLayout();
    }

    public void setCameraViewListener(a_2 listener) {
        cameraViewListener = listener;
    }

    public void setGestureListener(b_2 listener) {
        gestureListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int surfaceHeight = height;
        CameraSize preview = cameraPreviewSize;
        // Without a usable preview size the surface simply fills the view.
        if (preview != null && preview.width > 0 && preview.height > 0) {
            // The sensor's preview is landscape and the screen portrait: the long side runs down.
            int longSide = Math.max(preview.width, preview.height);
            int shortSide = Math.min(preview.width, preview.height);
            // A 1920 x 1080 preview on a 1080 px wide view gives a 1920 px tall surface, which may
            // run past the view's bottom.
            surfaceHeight = (int) (width * (longSide * 1.0f / shortSide));
        }
        surfaceView.layout(0, 0, width, surfaceHeight);
        // k holds only what is on screen: a 1920 px surface in a 1700 px view with a user-visible
        // height of 1600 gives 1080 x 1600.
        int visibleHeight = Math.min(surfaceHeight, height);
        CameraSize userSee = userSeePreviewSize;
        if (userSee != null && userSee.height > 0) {
            visibleHeight = Math.min(visibleHeight, userSee.height);
        }
        // k is static, so every CameraView writes the same rect and the last one laid out wins.
        k.set(0, 0, width, visibleHeight);
        int markWidth = focusView.getLayoutParams().width;
        int markHeight = focusView.getLayoutParams().height;
        // Kept at the top left, so setX and setY place the mark in view coordinates directly.
        focusView.layout(0, 0, markWidth, markHeight);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is stored before the listener runs, so the listener can already get it
        // through getSurfaceHolder().
        surfaceHolder = holder;
        if (cameraViewListener != null) {
            cameraViewListener.b();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder = holder;
        if (cameraViewListener != null) {
            cameraViewListener.e();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before the listener is told, so it finds no holder once the surface is gone.
        surfaceHolder = null;
        if (cameraViewListener != null) {
            cameraViewListener.a();
        }
    }
}

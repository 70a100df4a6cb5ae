/*
 * A movable, resizable text box placed in a parent by calling layout() with its own bounds. In
 * SHOW mode it paints a rounded frame, two side handles, a delete icon and a scale icon, and draws
 * the text with TextLayout, clipped to an inner area inset by handleSize + 10. onTouchEvent picks
 * a touch mode from the rectangle hit on down and turns each move into dragDx/dragDy before
 * calling requestLayout. onLayout then applies that delta to left/top/right/bottom, and
 * offsetHandles shifts the handle rectangles, which live in view-local coordinates. onMeasure
 * sizes the box around the text once, until setText or setInited clears inited; in EDIT mode it
 * also sizes, fills and shows an embedded EditText over the inner area.
 */
package lib.zj.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Locale;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import nl.FreeTextFocusChangeListener;
import nl.FreeTextWatcher;
import nl.TextLayout;

public class PDFFreeTextEditView2 extends ViewGroup implements GestureDetector.OnGestureListener {
    /**
     * Icon drawn into deleteRect; deleteBitmapRect is its full source area.
     */
    public final Bitmap deleteBitmap;
    public final Rect deleteBitmapRect;
    public RectF deleteRect;
    public Paint fillPaint;
    public TextLayout textLayout;
    public InputMethodManager inputMethodManager;
    public Long recordId;
    public String text;
    public float fontSize;
    public int textColor;
    public int alphaValue;
    public int frameColor;
    /**
     * Screen position of the previous touch event. Raw coordinates are used because the view
     * itself moves during a drag, so view-local coordinates would shift under the finger.
     */
    public float lastRawX;
    public float lastRawY;
    /**
     * Delta of the latest move, applied by onLayout. It is zeroed on up so that later layout
     * passes do not move the box again.
     */
    public float dragDx;
    public float dragDy;
    /**
     * Box bounds in the parent's coordinates, passed to layout(). At measure time right and bottom
     * are set from the outermost handle edges.
     */
    public float left;
    public float top;
    public float right;
    public float bottom;
    /**
     * Time of the last down; with downRawX/downRawY it detects a short tap on up.
     */
    public long lastTapTime;
    public float downRawX;
    public float downRawY;
    /**
     * Starting position of the box; derived from initCenter when that is set.
     */
    public float initLeft;
    public float initTop;
    // 0: drag, 5: left handle, 6: right handle, 7: delete button, 8: scale button
    public int touchMode;
    /**
     * False until onMeasure has sized the box from the text; setText and setInited clear it so a
     * later measure recomputes the bounds.
     */
    public boolean inited;
    /**
     * Static, so every instance shares it, and each constructor overwrites it with 24dp. The frame
     * is inset by half of it and the text by it plus 10.
     */
    public static float handleSize = 35.0f;
    /**
     * When drawn, rightHandleRect.left and scaleRect.top mark the frame's right and bottom edges.
     */
    public RectF rightHandleRect;
    public RectF bottomHandleRect;
    public RectF bottomRightRect;
    public RectF scaleRect;
    public RectF leftAdjustRect;
    public RectF rightAdjustRect;
    /**
     * Touch targets of touchSize square, centred on the side adjust handles and wider than the 7dp
     * handles themselves.
     */
    public RectF leftTouchRect;
    public RectF rightTouchRect;
    public final float touchSize;
    public final float cornerRadius;
    public final float handleRadius;
    public final float handleWidth;
    public final float handleHeight;
    public Paint borderPaint;
    public Bitmap scaleBitmap;
    public final Rect scaleBitmapRect;
    public Paint bitmapPaint;
    public TextPaint contentPaint;
    /**
     * Text as split into lines by the last draw, returned by getLineFeedContent; onMeasure falls
     * back to text while this is null.
     */
    public String laidOutText;
    /**
     * Wrap width used by draw: the gap between the left handle column and the right handle, never
     * negative.
     */
    public int textWidthLimit;
    /**
     * Alternates between onLayout calls. When set, the call applies the pending drag to the bounds
     * and calls layout() with them; the next call re-arms it and only positions the EditText.
     */
    public boolean layoutPending;
    /**
     * Widest measured line plus 5, at least minBoxSize; with textHeight it offsets the handles at
     * measure time.
     */
    public float lineWidth;
    public int textBoundsWidth;
    public int textBoundsHeight;
    public float textHeight;
    public Status status;
    public GestureDetector gestureDetector;
    public EditText editText;
    public int measuredWidth;
    public int measuredHeight;
    public Mode mode;
    /**
     * Size of the drawn text, recomputed on every draw; getBoxRect shrinks to it.
     */
    public float contentWidth;
    public float contentHeight;
    public int modifyIndex;
    /**
     * Three times the initial font size; setFontSize does not update it.
     */
    public final float minBoxSize;
    /**
     * If set while inited is false, the next measure centres the text area on this point.
     */
    public Point initCenter;
    public int layoutDirection;
    public boolean showBox = true;

    public enum Mode {
        SHOW,
        EDIT
    }

    public enum Status {
        UNSAVE,
        SAVING,
        SAVED
    }

    public interface OnAdjustListener {
    }

    public interface OnModifyListener {
    }

    public interface OnLongPressListener {
    }

    /**
     * Converts dp to whole pixels using densityDpi / 160, adding 0.5 before truncation; e.g. 24dp
     * at 480 dpi gives 3 * 24 + 0.5 = 72.5, truncated to 72.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((context.getResources().getDisplayMetrics().densityDpi / 160.0f) * dp + 0.5f);
    }

    public PDFFreeTextEditView2(Context context) {
        this(context, null);
    }

    public PDFFreeTextEditView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDFFreeTextEditView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(872349951);
        // When the locale's layout direction lookup returns 1, layoutDirection is set to 2, which
        // rotates the scale icon below.
        Locale currentLocale = context.getResources().getConfiguration().locale;
        if (androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(currentLocale) == 1) {
            this.layoutDirection = 2;
        }
        this.deleteBitmap = loadBitmap(R.drawable.ic_text_delete, context);
        Bitmap loadBitmap2 = loadBitmap(R.drawable.ic_text_scaling, context);
        this.scaleBitmap = loadBitmap2;
        this.deleteBitmapRect = new Rect(0, 0, this.deleteBitmap.getWidth(), this.deleteBitmap.getHeight());
        this.scaleBitmapRect = new Rect(0, 0, loadBitmap2.getWidth(), this.scaleBitmap.getHeight());
        // Rotates the scale icon 90 degrees about its centre; scaleBitmapRect keeps the size
        // measured before rotation.
        if (this.layoutDirection == 2) {
            Matrix matrix = new Matrix();
            matrix.setRotate(90.0f, this.scaleBitmap.getWidth() / 2, this.scaleBitmap.getHeight() / 2);
            Bitmap bitmap = this.scaleBitmap;
            this.scaleBitmap = Bitmap.createBitmap(loadBitmap2, 0, 0, bitmap.getWidth(), this.scaleBitmap.getHeight(), matrix, true);
        }
        this.text = "";
        float f = context.getResources().getDisplayMetrics().scaledDensity;
        // 16sp converted to pixels; e.g. scaledDensity 3 gives 48.5, truncated to 48, and
        // minBoxSize below becomes 144.
        this.fontSize = (int) ((16.0f * f) + 0.5f);
        this.textColor = -65536;
        this.alphaValue = 255;
        this.frameColor = -11376129;
        this.touchSize = dpToPx(context, 24.0f);
        // Overwrites the shared static, so all instances use the size computed by the most
        // recently constructed one.
        handleSize = dpToPx(context, 24.0f);
        dpToPx(context, 3.3f);
        this.cornerRadius = dpToPx(context, 2.0f);
        this.handleRadius = dpToPx(context, 3.5f);
        this.handleWidth = dpToPx(context, 7.0f);
        this.handleHeight = dpToPx(context, 24.0f);
        float f2 = dpToPx(context, 1.5f);
        this.dragDx = 0.0f;
        this.dragDy = 0.0f;
        this.touchMode = 0;
        this.inited = false;
        this.initLeft = 0.0f;
        this.initTop = 0.0f;
        this.lineWidth = 0.0f;
        this.textHeight = 0.0f;
        this.textWidthLimit = 0;
        this.layoutPending = true;
        this.minBoxSize = this.fontSize * 3.0f;
        this.modifyIndex = -1;
        this.status = Status.UNSAVE;
        // A ViewGroup skips its own drawing by default; this lets draw() paint the frame and text.
        setWillNotDraw(false);
        Paint paint = new Paint();
        this.borderPaint = paint;
        paint.setAntiAlias(true);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(this.frameColor);
        this.borderPaint.setStrokeWidth(f2);
        Paint paint2 = new Paint();
        this.fillPaint = paint2;
        paint2.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(-857939730);
        Paint paint3 = new Paint();
        this.bitmapPaint = paint3;
        paint3.setAntiAlias(true);
        this.bitmapPaint.setStyle(Paint.Style.STROKE);
        this.bitmapPaint.setColor(this.frameColor);
        this.bitmapPaint.setStyle(Paint.Style.FILL);
        TextPaint textPaint = new TextPaint();
        this.contentPaint = textPaint;
        textPaint.setAntiAlias(true);
        this.contentPaint.setColor(this.textColor);
        this.contentPaint.setStyle(Paint.Style.FILL);
        this.contentPaint.setTextSize(this.fontSize);
        // Handle rectangles must exist before any measure or touch, which read them.
        initHandleRects();
        this.inputMethodManager = (InputMethodManager) getContext().getSystemService("input_method");
        EditText editText = this.editText;
        if (editText != null) {
            removeView(editText);
        }
        EditText editText2 = new EditText(getContext());
        this.editText = editText2;
        editText2.setTextColor(this.textColor);
        this.editText.setTextSize(0, this.fontSize);
        this.editText.setPadding(0, 0, 0, 0);
        this.editText.setBackgroundColor(Color.parseColor("#00ffffff"));
        this.editText.setLineSpacing(0.0f, 1.0f);
        this.editText.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        // Hidden until onMeasure runs in EDIT mode.
        this.editText.setVisibility(8);
        // Focus and text changes go to listener objects that receive this view.
        this.editText.setOnFocusChangeListener(new FreeTextFocusChangeListener(this));
        this.editText.addTextChangedListener(new FreeTextWatcher(this));
        addView(this.editText);
        this.gestureDetector = new GestureDetector(getContext(), this);
        this.mode = Mode.SHOW;
    }

    /**
     * Returns a BitmapDrawable's own bitmap. Any other drawable is rasterised into a new ARGB_8888
     * bitmap sized from its bounds, or from its intrinsic size when the bounds are empty. Returns
     * null when the resource yields no drawable.
     */
    public static Bitmap loadBitmap(int drawableRes, Context context) {
        Bitmap bitmap;
        Drawable drawable = context.getDrawable(drawableRes);
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                int width = !drawable.getBounds().isEmpty() ? drawable.getBounds().width() : drawable.getIntrinsicWidth();
                int height = !drawable.getBounds().isEmpty() ? drawable.getBounds().height() : drawable.getIntrinsicHeight();
                // Drawables without an intrinsic size report -1, and createBitmap rejects
                // non-positive sizes, so each side is raised to at least 1.
                if (width <= 0) {
                    width = 1;
                }
                if (height <= 0) {
                    height = 1;
                }
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Bounds are set to the canvas so the drawable fills the whole new bitmap.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            return bitmap;
        }
        return null;
    }

    /**
     * Moves handles to follow a change in box size. dx shifts only the right-side items and dy
     * only the bottom ones, while the side adjust handles move by dy/2 to stay vertically centred.
     * The delete icon stays at the top-left origin. E.g. growing by dx 30 and dy 40 moves
     * rightAdjustRect 30 right and 20 down.
     */
    public final void offsetHandles(float dx, float dy) {
        RectF rectF = this.rightHandleRect;
        rectF.left += dx;
        rectF.right += dx;
        RectF rectF2 = this.bottomHandleRect;
        rectF2.top += dy;
        rectF2.bottom += dy;
        RectF rectF3 = this.bottomRightRect;
        rectF3.left += dx;
        rectF3.right += dx;
        rectF3.top += dy;
        rectF3.bottom += dy;
        RectF rectF4 = this.scaleRect;
        rectF4.left += dx;
        rectF4.right += dx;
        rectF4.top += dy;
        rectF4.bottom += dy;
        RectF rectF5 = this.leftAdjustRect;
        rectF5.top += dy / 2.0f;
        rectF5.bottom += dy / 2.0f;
        RectF rectF6 = this.rightAdjustRect;
        rectF6.left += dx;
        rectF6.right += dx;
        rectF6.top += dy / 2.0f;
        rectF6.bottom += dy / 2.0f;
        RectF rectF7 = this.leftTouchRect;
        // Touch rectangles are rebuilt around the adjust handles' new centres rather than offset,
        // so they stay touchSize square.
        float f = this.touchSize;
        rectF7.set(rectF5.centerX() - (f / 2.0f), this.leftAdjustRect.centerY() - (f / 2.0f), this.leftAdjustRect.centerX() + (f / 2.0f), this.leftAdjustRect.centerY() + (f / 2.0f));
        this.rightTouchRect.set(this.rightAdjustRect.centerX() - (f / 2.0f), this.rightAdjustRect.centerY() - (f / 2.0f), this.rightAdjustRect.centerX() + (f / 2.0f), this.rightAdjustRect.centerY() + (f / 2.0f));
    }

    /**
     * Lays out handles for an empty box: the delete icon sits at the origin, and right or bottom
     * items sit handleSize + 20 away. The adjust handles are centred in a handleSize column,
     * around y = handleSize + 10, the middle of that box. E.g. with handleSize 72, handleWidth 21
     * and handleHeight 72, leftAdjustRect is (25.5, 46, 46.5, 118).
     */
    public final void initHandleRects() {
        float f = handleSize;
        new RectF(0.0f, 0.0f, f, f);
        float f2 = handleSize;
        this.rightHandleRect = new RectF(20.0f + f2, 0.0f, f2 + 20.0f + f2, f2);
        float f3 = handleSize;
        this.bottomHandleRect = new RectF(0.0f, 20.0f + f3, f3, f3 + 20.0f + f3);
        float f4 = handleSize;
        this.bottomRightRect = new RectF(20.0f + f4, 20.0f + f4, f4 + 20.0f + f4, f4 + 20.0f + f4);
        float f5 = handleSize;
        this.deleteRect = new RectF(0.0f, 0.0f, f5, f5);
        float f6 = handleSize;
        this.scaleRect = new RectF(20.0f + f6, 20.0f + f6, f6 + 20.0f + f6, f6 + 20.0f + f6);
        float f7 = handleSize;
        float f8 = this.handleWidth;
        float f9 = this.handleHeight;
        this.leftAdjustRect = new RectF((f7 - f8) / 2.0f, (f7 - (f9 / 2.0f)) + 10.0f, ((f7 - f8) / 2.0f) + f8, (f7 - (f9 / 2.0f)) + 10.0f + f9);
        float f10 = handleSize;
        this.rightAdjustRect = new RectF(((f10 - f8) / 2.0f) + f10 + 20.0f, (f10 - (f9 / 2.0f)) + 10.0f, f10 + ((f10 - f8) / 2.0f) + 20.0f + f8, (f10 - (f9 / 2.0f)) + 10.0f + f9);
        this.leftTouchRect = new RectF(this.leftAdjustRect);
        this.rightTouchRect = new RectF(this.rightAdjustRect);
    }

    @Override
    public final void invalidate() {
        super.invalidate();
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        if (this.mode == Mode.SHOW) {
            if (this.showBox) {
                canvas.save();
                float f = handleSize;
                float f2 = this.cornerRadius;
                // The frame corners pass through the centres of the delete and scale icons, since
                // scaleRect.left always equals rightHandleRect.left. Fill is drawn before the
                // border so the border stays visible.
                canvas.drawRoundRect(f / 2.0f, f / 2.0f, (f / 2.0f) + this.rightHandleRect.left, (f / 2.0f) + this.scaleRect.top, f2, f2, this.fillPaint);
                float f3 = handleSize;
                float f4 = this.cornerRadius;
                canvas.drawRoundRect(f3 / 2.0f, f3 / 2.0f, (f3 / 2.0f) + this.rightHandleRect.left, (f3 / 2.0f) + this.scaleRect.top, f4, f4, this.borderPaint);
                canvas.restore();
                canvas.save();
                RectF rectF = this.leftAdjustRect;
                float f5 = this.handleRadius;
                canvas.drawRoundRect(rectF, f5, f5, this.fillPaint);
                canvas.drawRoundRect(this.leftAdjustRect, this.handleRadius, this.handleRadius, this.borderPaint);
                float f6 = this.handleRadius;
                canvas.drawRoundRect(this.rightAdjustRect, f6, f6, this.fillPaint);
                canvas.drawRoundRect(this.rightAdjustRect, this.handleRadius, this.handleRadius, this.borderPaint);
                canvas.drawBitmap(this.deleteBitmap, this.deleteBitmapRect, this.deleteRect, this.bitmapPaint);
                canvas.drawBitmap(this.scaleBitmap, this.scaleBitmapRect, this.scaleRect, this.bitmapPaint);
                canvas.restore();
            }
            canvas.save();
            // Text starts at the inner area, handleSize + 10 in from the box's top-left.
            canvas.translate(10.0f + handleSize, 10.0f + handleSize);
            // E.g. rightHandleRect.left 200 with handleSize 72 gives a wrap width of 200 - 72 - 20
            // = 108.
            int i = (int) ((this.rightHandleRect.left - handleSize) - 20.0f);
            this.textWidthLimit = i;
            if (i <= 0) {
                i = 0;
            }
            this.textWidthLimit = i;
            // A new layout is built on every draw, so changes to text, paint or width show at the
            // next frame.
            this.textLayout = new TextLayout(this.text, this.contentPaint, this.textWidthLimit, Layout.Alignment.ALIGN_NORMAL);
            float f7 = this.right;
            float f8 = this.left;
            float f9 = this.bottom;
            float f10 = this.top;
            float f11 = handleSize;
            // Clips to the box size less a handle and 10 px on each side, so lines beyond the
            // inner area are cut off.
            canvas.clipRect(0.0f, 0.0f, (f7 - f8) - (2.0f * f11) - 20.0f, (f9 - f10) - (f11 * 2.0f) - 20.0f, Region.Op.INTERSECT);
            this.textLayout.draw(canvas);
            this.laidOutText = this.textLayout.getLineFeedContent();
            int lineCount = this.textLayout.getLineCount();
            // One line reports its measured width; several lines report the full wrap width.
            if (lineCount == 1) {
                this.contentWidth = this.contentPaint.measureText(this.text);
            } else {
                this.contentWidth = this.textWidthLimit;
            }
            // Height sums fontSize plus each line's descent; e.g. 2 lines at 48 px with descent 12
            // give 120.
            this.contentHeight = 0.0f;
            for (int i2 = 0; i2 < lineCount; i2++) {
                this.contentHeight += this.fontSize + this.textLayout.getLineDescent(i2);
            }
            canvas.translate(-handleSize - 10.0f, -handleSize - 10.0f);
            canvas.restore();
        }
    }

    /**
     * Renders the view into its drawing cache and crops the inner area, starting handleSize + 10
     * in from the top-left. The crop is sized from getBoxRect, at least 1 px per side, so it
     * follows the text size set by the last draw. The cache is destroyed and recycled after
     * cropping.
     */
    public Bitmap getContentBitmap() {
        buildDrawingCache();
        Bitmap drawingCache = getDrawingCache();
        Bitmap cutBmp = Bitmap.createBitmap(drawingCache, (int) (handleSize + 10.0f), (int) (handleSize + 10.0f), Math.max(1, (int) getBoxRect().width()), Math.max(1, (int) getBoxRect().height()));
        destroyDrawingCache();
        drawingCache.recycle();
        return cutBmp;
    }

    public void setOnModifyListener(OnModifyListener onModifyListener) {
    }

    public void setOnAdjustListener(OnAdjustListener onAdjustListener) {
    }

    public void setOnLoogPressListener(OnLongPressListener onLongPressListener) {
    }

    /**
     * In SHOW mode every touch is taken from the children, so the EditText gets none; in EDIT mode
     * touches pass through to it.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.mode == Mode.EDIT) {
            return false;
        }
        if (this.mode == Mode.SHOW) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * The detector's callbacks do nothing; touch handling is done directly in onTouchEvent.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size offered by the parent; onTouchEvent uses it to keep whole-box drags inside.
        this.measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        this.measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // Sizing runs only while inited is false; later passes keep the bounds changed by
        // dragging.
        if (!this.inited) {
            Rect textBounds = new Rect();
            // Measures only the first character; text not yet laid out is taken from the current
            // text.
            if (this.laidOutText == null) {
                this.laidOutText = this.text;
            }
            // Requesting characters 0..1 of an empty string would throw, so empty text leaves the
            // bounds at zero.
            if (!"".equals(this.laidOutText)) {
                this.contentPaint.getTextBounds(this.laidOutText, 0, 1, textBounds);
            }
            this.textBoundsWidth = textBounds.width();
            this.textBoundsHeight = textBounds.height();
            Math.max(this.textBoundsWidth, this.handleWidth);
            Math.max(this.textBoundsHeight, this.handleHeight);
            this.measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            this.measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            int i = this.measuredWidth;
            // Box sizing waits for a non-zero size; until then inited stays false and the next
            // measure retries.
            if (i != 0 && this.measuredHeight != 0) {
                // Wrap width to the right of left, less two handles and 20 px; e.g. width 1080,
                // left 100 and handleSize 72 give 816.
                int padding = (int) (((i - this.left) - (handleSize * 2.0f)) - 20.0f);
                StaticLayout measureLayout = new StaticLayout(this.laidOutText, this.contentPaint, padding > 0 ? padding : 0, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
                this.lineWidth = this.minBoxSize;
                for (int i2 = 0; i2 < measureLayout.getLineCount(); i2++) {
                    float f = this.lineWidth;
                    // Keeps the widest line plus 5, starting from minBoxSize: a 300 px line
                    // against 144 gives 305, while a 100 px line leaves 144.
                    this.lineWidth = f > measureLayout.getLineWidth(i2) ? f : measureLayout.getLineWidth(i2) + 5.0f;
                }
                this.textHeight = measureLayout.getHeight();
                // Handles are reset first because offsetHandles adds to their current positions.
                initHandleRects();
                // E.g. lineWidth 305, textHeight 120 and handleSize 72 move rightHandleRect to
                // 397..469 and bottomRightRect's bottom to 284.
                offsetHandles(this.lineWidth, this.textHeight);
                this.inited = true;
            }
            // Places the box so the text area's centre lands on initCenter; e.g. centre x 540,
            // lineWidth 305 and handleSize 72 give left 540 - 152.5 - 72 - 10 = 305.5.
            if (this.initCenter != null) {
                this.initLeft = (this.initCenter.x - (this.lineWidth / 2.0f)) - handleSize;
                this.initLeft -= 10.0f;
                this.initTop = (this.initCenter.y - (this.textHeight / 2.0f)) - handleSize;
                this.initTop -= 10.0f;
            }
            float f2 = this.initLeft;
            this.left = f2;
            float f3 = this.initTop;
            this.top = f3;
            this.right = f2 + this.rightHandleRect.right;
            this.bottom = f3 + this.bottomRightRect.bottom;
        }
        // In EDIT mode the EditText is measured to the inner area. The first time it is shown it
        // gets the text, focus and a keyboard request.
        if (this.mode == Mode.EDIT) {
            this.editText.measure(View.MeasureSpec.makeMeasureSpec((int) ((this.right - this.left) - (handleSize * 2.0f) - 20.0f), 1073741824), View.MeasureSpec.makeMeasureSpec((int) ((this.bottom - this.top) - (handleSize * 2.0f) - 20.0f), 1073741824));
            if (this.editText.getVisibility() == 8) {
                this.editText.setVisibility(0);
                this.editText.setText(this.text);
                // A new layout pass is needed so onLayout positions the now visible EditText.
                requestLayout();
                this.editText.bringToFront();
                this.editText.setFocusable(true);
                this.editText.requestFocus();
                setSoftInputVisible(true);
            }
        }
    }

    /**
     * Showing calls toggleSoftInput, which flips the keyboard's current state; hiding uses this
     * view's window token.
     */
    public final void setSoftInputVisible(boolean visible) {
        InputMethodManager inputMethodManager = this.inputMethodManager;
        if (inputMethodManager != null) {
            if (visible) {
                inputMethodManager.toggleSoftInput(0, 2);
            } else {
                inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        if (this.layoutPending) {
            this.layoutPending = false;
            // A handle drag changes the size, while a drag anywhere else moves the whole box.
            if (this.touchMode != 0) {
                switch (this.touchMode) {
                    case 5:
                        // Left handle: handle rects are local to left, so after left moves by
                        // dragDx the right-side items shift by -dragDx to stay put on screen. E.g.
                        // dragging 30 px left widens the box by 30. A change that would leave the
                        // width at or below two handles plus 20 is skipped.
                        if ((this.right - this.left) - this.dragDx > (handleSize * 2.0f) + 20.0f) {
                            this.left += this.dragDx;
                            offsetHandles(-this.dragDx, 0.0f);
                            break;
                        }
                        break;
                    case 6:
                        // Right handle: the right edge and right-side items follow dragDx while
                        // the width stays above the same minimum.
                        if ((this.right - this.left) + this.dragDx > (handleSize * 2.0f) + 20.0f) {
                            this.right += this.dragDx;
                            offsetHandles(this.dragDx, 0.0f);
                            break;
                        }
                        break;
                    case 8:
                        // The scale icon resizes width and height separately; the height floor
                        // uses handleHeight where the width floor uses 20.
                        if ((this.right - this.left) + this.dragDx > (handleSize * 2.0f) + 20.0f) {
                            this.right += this.dragDx;
                            offsetHandles(this.dragDx, 0.0f);
                        }
                        if ((this.bottom - this.top) + this.dragDy > (handleSize * 2.0f) + this.handleHeight) {
                            this.bottom += this.dragDy;
                            offsetHandles(0.0f, this.dragDy);
                            break;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // Plain drag: all four edges move together and the size is unchanged; the delta
                // was already limited in onTouchEvent.
                this.left += this.dragDx;
                this.top += this.dragDy;
                this.right += this.dragDx;
                this.bottom += this.dragDy;
            }
            // The int casts drop fractions only in the bounds handed to layout(); the fields keep
            // them.
            layout((int) this.left, (int) this.top, (int) this.right, (int) this.bottom);
            return;
        }
        this.layoutPending = true;
        if (this.mode == Mode.EDIT) {
            // The EditText fills the inner area, inset handleSize + 10 on every side.
            this.editText.layout((int) (handleSize + 10.0f), (int) (handleSize + 10.0f), (int) ((this.right - this.left) - handleSize - 10.0f), (int) ((this.bottom - this.top) - handleSize - 10.0f));
        }
    }

    /**
     * In SHOW mode, down picks the touched item and records raw positions. Move turns the
     * raw-coordinate change into dragDx/dragDy and requests layout. Up after a short still tap
     * shows the frame again. Every event is reported as handled, in either mode.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        if (this.mode == Mode.SHOW) {
            switch (event.getAction()) {
                case 0:
                    float x = event.getX();
                    float y = event.getY();
                    // Checked in this order, so where rectangles overlap the side handles win over
                    // the delete and scale icons.
                    if (this.leftTouchRect.contains(x, y)) {
                        this.touchMode = 5;
                    } else if (this.rightTouchRect.contains(x, y)) {
                        this.touchMode = 6;
                    } else if (this.deleteRect.contains(x, y)) {
                        this.touchMode = 7;
                    } else if (this.scaleRect.contains(x, y)) {
                        this.touchMode = 8;
                    } else {
                        this.touchMode = 0;
                    }
                    this.lastRawX = event.getRawX();
                    this.lastRawY = event.getRawY();
                    this.downRawX = event.getRawX();
                    this.downRawY = event.getRawY();
                    if (this.showBox) {
                        int i = this.touchMode;
                    }
                    this.lastTapTime = System.currentTimeMillis();
                    return true;
                case 1:
                    // a short tap without movement shows the frame again
                    if (System.currentTimeMillis() - this.lastTapTime < 150 && Math.abs(event.getRawX() - this.downRawX) <= 2.0f && Math.abs(event.getRawY() - this.downRawY) <= 2.0f && this.touchMode != 7) {
                        this.showBox = true;
                        invalidate();
                    }
                    this.dragDx = 0.0f;
                    this.dragDy = 0.0f;
                    return true;
                case 2:
                    this.dragDx = event.getRawX() - this.lastRawX;
                    this.dragDy = event.getRawY() - this.lastRawY;
                    this.lastRawX = event.getRawX();
                    this.lastRawY = event.getRawY();
                    // Only whole-box drags are limited: a delta that would push an edge past 0 or
                    // the measured size is dropped for that axis, while resizes are not limited
                    // here.
                    if (this.touchMode == 0) {
                        if (this.dragDx < 0.0f) {
                            if (this.left + this.dragDx < 0.0f) {
                                this.dragDx = 0.0f;
                            }
                        } else if (this.right + this.dragDx > this.measuredWidth) {
                            this.dragDx = 0.0f;
                        }
                        if (this.dragDy < 0.0f) {
                            if (this.top + this.dragDy < 0.0f) {
                                this.dragDy = 0.0f;
                            }
                        } else if (this.bottom + this.dragDy > this.measuredHeight) {
                            this.dragDy = 0.0f;
                        }
                    }
                    requestLayout();
                    // A press that started on the delete icon leaves showBox unchanged.
                    if (this.touchMode != 7) {
                        this.showBox = true;
                        invalidate();
                    }
                    return true;
                default:
                    return true;
            }
        }
        return true;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public void setTextColor(int textColor) {
        // The alpha is added, not ORed, to the colour bits; the editor and paint get the stored
        // colour.
        this.textColor = (this.alphaValue << 24) + 16777215 & textColor;
        this.editText.setTextColor(this.textColor);
        this.contentPaint.setColor(this.textColor);
    }

    public void setTextAlpha(int alpha) {
        this.alphaValue = alpha;
        // Replaces the top 8 bits with alpha and keeps the low 24 bits of the colour; the mask
        // keeps only alpha's low 8 bits, so 256 becomes 0.
        this.textColor = ((alpha << 24) & (-16777216)) | 16777215 & this.textColor;
        this.editText.setTextColor(this.textColor);
        this.contentPaint.setColor(this.textColor);
    }

    public int getAlphaValue() {
        return this.alphaValue;
    }

    public void setContentPaint(TextPaint contentPaint) {
        // Later font size and colour setters act on whichever paint is current.
        this.contentPaint = contentPaint;
    }

    public RectF getFrame() {
        return new RectF(this.left, this.top, this.right, this.bottom);
    }

    public float getCurrentWidth() {
        return this.right - this.left;
    }

    public float getCurrentHeight() {
        return this.bottom - this.top;
    }

    public float getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(float fontSize) {
        // Updates the paint and the EditText only; the box is not resized here.
        this.fontSize = fontSize;
        this.contentPaint.setTextSize(fontSize);
        this.editText.setTextSize(0, this.fontSize);
    }

    public Long get_id() {
        return this.recordId;
    }

    public void set_id(Long id) {
        this.recordId = id;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int getModifyIndex() {
        return this.modifyIndex;
    }

    public void setModifyIndex(int modifyIndex) {
        this.modifyIndex = modifyIndex;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setText(String text) {
        // Clearing inited makes the next onMeasure resize the box around the new text; no layout
        // is requested here.
        this.text = text;
        this.laidOutText = text;
        this.inited = false;
    }

    public String getText() {
        return this.text;
    }

    public void setFocus(boolean focus) {
        // Losing focus also hides the soft keyboard; gaining focus does not show it.
        if (focus) {
            this.editText.setFocusable(true);
            this.editText.requestFocus();
            return;
        }
        this.editText.setFocusable(false);
        this.editText.clearFocus();
        setSoftInputVisible(false);
    }

    public Mode getMode() {
        return this.mode;
    }

    public void setMode(Mode mode) {
        // Only stores the mode; the EditText is revealed by the next measure in EDIT mode.
        this.mode = mode;
    }

    /**
     * Returns the inner area's left edge and its bottom. EDIT mode uses the inner area's lower
     * edge, SHOW mode the text top plus the last TextLayout height, and the result is null before
     * any draw built a layout.
     */
    public PointF getCurrentXY() {
        if (this.mode == Mode.EDIT) {
            return new PointF(this.left + handleSize + 10.0f, (this.bottom - handleSize) - 10.0f);
        }
        if (this.textLayout == null) {
            return null;
        }
        return new PointF(this.left + handleSize + 10.0f, this.top + handleSize + 10.0f + this.textLayout.getHeight());
    }

    public String getLineFeedContent() {
        return this.laidOutText;
    }

    /**
     * Inner area inset by handleSize + 10, shrunk to the last drawn text size; e.g. an inner width
     * of 300 with contentWidth 120 gives 120. Before any draw, contentWidth is 0, so a positive
     * width shrinks to zero.
     */
    public RectF getBoxRect() {
        RectF rectF = new RectF(this.left + handleSize + 10.0f, this.top + handleSize + 10.0f, (this.right - handleSize) - 10.0f, (this.bottom - handleSize) - 10.0f);
        if (rectF.width() > getContentWidth()) {
            rectF.right = rectF.left + getContentWidth();
        }
        if (rectF.height() > getContentHeight()) {
            rectF.bottom = rectF.top + getContentHeight();
        }
        return rectF;
    }

    public float getContentWidth() {
        return this.contentWidth;
    }

    public float getContentHeight() {
        return this.contentHeight;
    }

    public void setInited(boolean inited) {
        this.inited = inited;
    }

    public void setShowBox(boolean showBox) {
        this.showBox = showBox;
        invalidate();
    }

    public void setInitCenterPosition(Point point) {
        // Used only at a measure where inited is false.
        this.initCenter = point;
    }

    public void setFrameColor(int color) {
        // The frame colour goes to both the border and the icon paint.
        this.frameColor = color;
        this.borderPaint.setColor(color);
        this.bitmapPaint.setColor(color);
        invalidate();
    }
}

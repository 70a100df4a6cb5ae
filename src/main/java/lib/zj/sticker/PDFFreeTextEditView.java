/*
 * Implements a movable, resizable text box for placing free text on a PDF page, drawn as a rounded
 * frame with corner icons, side handles and wrapped text. Touches in SHOW mode are hit-tested
 * against those rectangles and turned into raw-screen deltas, and requestLayout then makes
 * onLayout move the frame edges and shift the rectangles to match. onMeasure sizes the box from
 * the text the first time it runs with a nonzero size, or again after setText clears inited. draw
 * lays out and paints the text and records its measured size for getBoxRect. In EDIT mode the
 * frame is not drawn and an inner EditText is shown over the content area with the soft keyboard.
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
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.DrawableRes;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

import java.lang.ref.WeakReference;

import nl.EditFocusListener;
import nl.EditTextWatcher;
import nl.TextLayout;

public class PDFFreeTextEditView extends ViewGroup implements GestureDetector.OnGestureListener {
    public final Bitmap deleteBitmap;
    public Bitmap scaleBitmap;
    public final Rect deleteBitmapRect;
    public final Rect scaleBitmapRect;
    public int textBoxWidth;
    public int textBoxHeight;
    public InputMethodManager inputMethodManager;
    public String lineFeedContent;
    public int alphaValue;
    public RectF leftHandleHitRect;
    public RectF rightHandleHitRect;
    /**
     * Static, so every instance shares it; each constructor overwrites it with 24dp for its own
     * context before any rectangle is built.
     */
    public static float padding = 35.0F;
    public final float handleDiameter;
    /**
     * SHOW draws the frame and handles drags; EDIT hides the drawing and passes touches to the
     * EditText.
     */
    public Mode mode;
    /**
     * These rectangles are in the view's own coordinates: the right column and bottom row start
     * one padding plus 20 from the origin and are pushed outward by offsetRects as the content
     * grows.
     */
    public RectF topRightRect;
    public RectF bottomLeftRect;
    public RectF bottomRightRect;
    public RectF deleteRect;
    public RectF scaleRect;
    public RectF leftHandleRect;
    public RectF rightHandleRect;
    /**
     * Frame edges in parent coordinates; onLayout passes them to layout(), and their differences
     * give the current width and height.
     */
    public float frameLeft;
    public float frameTop;
    public float frameRight;
    public float frameBottom;
    /**
     * Raw screen position of the previous event; deltas come from raw coordinates, so they are not
     * affected by the view moving under the finger.
     */
    public float lastRawX;
    public float lastRawY;
    /**
     * Raw position at ACTION_DOWN, used for the touch-slop and tap checks.
     */
    public float downRawX;
    public float downRawY;
    public int viewWidth;
    public int viewHeight;
    public final float cornerRadius;
    public Paint borderPaint;
    public Paint fillPaint;
    public Paint iconPaint;
    public TextPaint contentPaint;
    public final float knobRadius;
    public final float knobWidth;
    public final float minSize;
    public EditText editText;
    public float deltaX;
    public float deltaY;
    /**
     * 0 drags the whole frame, 5 the left handle, 6 the right handle, 7 is the delete icon, 8 the
     * scale icon; onLayout also handles 9.
     */
    public int touchMode;
    public long lastTouchTime;
    /**
     * False until onMeasure has sized the box from the text; setText and setInited(false) reset it
     * so the next measure sizes it again.
     */
    public boolean inited;
    public OnAdjustListener adjustListener;
    public float contentWidth;
    public float contentHeight;
    /**
     * Top-left corner kept between measure passes so a re-measure does not move the box.
     */
    public float savedLeft;
    public float savedTop;
    /**
     * Widest text line found in onMeasure, at least minBoxWidth, used as the initial horizontal
     * gap between the rectangle columns.
     */
    public float maxLineWidth;
    public float layoutHeight;
    public int layoutWidth;
    /**
     * Alternates on each onLayout call, so the pass that calls layout() and the pass it triggers
     * do different work.
     */
    public boolean layoutFlag;
    /**
     * Multiplies visibleRect's height when capping the initial text height.
     */
    public float viewScale;
    public String text;
    public float fontSize;
    public int textColor;
    /**
     * Three times the font size set in the constructor; setFontSize does not change it.
     */
    public final float minBoxWidth;
    public int modifyIndex;
    public Status status;
    /**
     * When set, each sizing pass in onMeasure centres the text area on this point.
     */
    public Point initCenterPosition;
    public boolean showBox;
    public int frameColor;
    /**
     * A positive value overrides the wrap width onMeasure would compute from the view width.
     */
    public float contentWidthInit;
    public TextLayout textLayout;
    /**
     * Must be set before the first measure with a nonzero size, and before a case 9 layout,
     * because both read its height.
     */
    public Rect visibleRect;
    public long viewId;
    public final WeakHandler handler;
    /**
     * 2 means a right-to-left locale: delete moves to the top-right corner and scale to the
     * bottom-left.
     */
    public int rtlMode;
    public int touchSlop;

    public PDFFreeTextEditView(Context context) {
        this(context, null);
    }

    public PDFFreeTextEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds paints, icons and the hidden EditText. It must set padding before initRects, because
     * every rectangle is sized from it.
     */
    public PDFFreeTextEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showBox = true;

        viewScale = 1;
        touchSlop = 5;
        // The RTL check uses the locale's layout direction and runs before the icons load, so the
        // scale icon can be rotated to fit its mirrored corner.
        if (androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(context.getResources().getConfiguration().locale)
                == View.LAYOUT_DIRECTION_RTL) {
            rtlMode = 2;
        }
        deleteBitmap = drawableToBitmap(R.drawable.ic_text_delete, context);
        scaleBitmap = drawableToBitmap(R.drawable.ic_text_scaling, context);
        deleteBitmapRect = new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight());
        scaleBitmapRect = new Rect(0, 0, scaleBitmap.getWidth(), scaleBitmap.getHeight());

        if (rtlMode == 2) {
            Matrix matrix = new Matrix();
            // Rotates 90 degrees about the bitmap centre; createBitmap then returns a new bitmap
            // that replaces the loaded one.
            matrix.setRotate(90, scaleBitmap.getWidth() / 2, scaleBitmap.getHeight() / 2);
            scaleBitmap =
                    Bitmap.createBitmap(
                            scaleBitmap,
                            0,
                            0,
                            scaleBitmap.getWidth(),
                            scaleBitmap.getHeight(),
                            matrix,
                            true);
        }
        text = "";
        // 16sp converted to pixels and rounded; with scaledDensity 3 this is 48.5, truncated to
        // 48.
        fontSize = (int) (16 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        textColor = 0xffff0000;
        alphaValue = 255;
        frameColor = 0xff5269ff;
        handleDiameter = dpToPx(context, 24);
        padding = dpToPx(context, 24);
        dpToPx(context, 3.3f);
        cornerRadius = dpToPx(context, 2);
        knobRadius = dpToPx(context, 3.5f);
        knobWidth = dpToPx(context, 7);
        minSize = dpToPx(context, 24);
        float f1 = dpToPx(context, 1.5f);
        deltaX = 0;
        deltaY = 0;
        touchMode = 0;
        inited = false;
        savedLeft = 0;
        savedTop = 0;
        maxLineWidth = 0;
        layoutHeight = 0;
        layoutWidth = 0;
        layoutFlag = true;
        // With a 48 px font the box is never narrower than 144 px of text when first sized.
        minBoxWidth = fontSize * 3;
        modifyIndex = -1;
        status = Status.UNSAVE;
        handler = new WeakHandler(this);

        // Replaces the earlier default of 5 with the platform's scaled slop.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();


        setWillNotDraw(false);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(frameColor);
        borderPaint.setStrokeWidth(f1);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-857939730);
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setColor(frameColor);
        iconPaint.setStyle(Paint.Style.FILL);
        contentPaint = new TextPaint();
        contentPaint.setAntiAlias(true);
        contentPaint.setColor(textColor);
        contentPaint.setStyle(Paint.Style.FILL);
        contentPaint.setTextSize(fontSize);
        initRects();
        inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (editText != null) {
            removeView(editText);
        }

        // Transparent background and zero padding let the EditText sit exactly over the drawn text
        // area; the focus listener and text watcher are handed this view.
        editText = new EditText(getContext());
        editText.setTextColor(textColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        editText.setPadding(0, 0, 0, 0);
        editText.setBackgroundColor(Color.parseColor("#00ffffff"));
        editText.setLineSpacing(0, 1.0F);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(layoutParams);
        editText.setVisibility(GONE);//初始化隐藏
        editText.setOnFocusChangeListener(new EditFocusListener(this));
        editText.addTextChangedListener(new EditTextWatcher(this));

        addView(editText);
        new GestureDetector(getContext(), this);
        mode = Mode.SHOW;
    }


    /**
     * Converts dp to pixels using densityDpi relative to 160 and rounds half up; at 480 dpi, 24dp
     * gives 3 × 24 + 0.5 = 72.5, truncated to 72.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) ((float) displayMetrics.densityDpi / (float) 160 * dp + 0.5f);
    }

    /**
     * Returns null when the resource yields no drawable.
     */
    public static Bitmap drawableToBitmap(
            @DrawableRes int id, Context context) {
        Drawable drawable = context.getDrawable(id);
        Bitmap bitmap = null;

        if (drawable != null) {
            // A BitmapDrawable's own bitmap is returned directly rather than redrawn.
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }

            int i;
            // Existing bounds take priority over the intrinsic size, so a drawable with bounds
            // already set is rasterised at that size.
            if (!drawable.getBounds().isEmpty()) {
                i = drawable.getBounds().width();
            } else {
                i = drawable.getIntrinsicWidth();

            }

            int j;
            if (!drawable.getBounds().isEmpty()) {
                j = drawable.getBounds().height();
            } else {
                j = drawable.getIntrinsicHeight();
            }

            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            // Drawables with no intrinsic size report -1; clamping to 1 keeps createBitmap from
            // failing on a zero or negative size.
            if (i <= 0) {
                i = 1;
            }

            if (j <= 0) {
                j = 1;
            }

            bitmap = Bitmap.createBitmap(i, j, config);
            Canvas canvas = new Canvas(bitmap);
            // The bounds are changed to fill the new canvas before drawing, so the drawable is
            // scaled to the bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        return bitmap;
    }

    public String getLineFeedContent() {
        return lineFeedContent;
    }

    /**
     * Grows the box by f1 horizontally and f2 vertically by moving the right column by f1 and the
     * bottom row by f2; the top-left corner stays fixed. With padding 72, topRightRect.left goes
     * from 92 to 192 after offsetRects(100, 0).
     */
    public final void offsetRects(float f1, float f2) {
        topRightRect.left += f1;
        topRightRect.right += f1;
        bottomLeftRect.top += f2;
        bottomLeftRect.bottom += f2;
        bottomRightRect.left += f1;
        bottomRightRect.right += f1;
        bottomRightRect.top += f2;
        bottomRightRect.bottom += f2;

        // In RTL, delete sits top-right, so it follows only the horizontal shift; scale sits
        // bottom-left, so it follows only the vertical one.
        if (rtlMode == 2) {
            deleteRect.left += f1;
            deleteRect.right += f1;
            scaleRect.top += f2;
            scaleRect.bottom += f2;
        } else {

            scaleRect.left += f1;
            scaleRect.right += f1;
            scaleRect.top += f2;
            scaleRect.bottom += f2;

        }


        // The side handles sit halfway down the edges, so they move by half the vertical growth to
        // stay centred.
        leftHandleRect.top += f2 / 2;
        leftHandleRect.bottom += f2 / 2;
        rightHandleRect.left += f1;
        rightHandleRect.right += f1;
        rightHandleRect.top += f2 / 2;
        rightHandleRect.bottom += f2 / 2;

        // The hit rectangles are squares of handleDiameter around each handle's centre, which are
        // easier to touch than the narrow drawn knobs.
        float size = handleDiameter;

        leftHandleHitRect.set(
                leftHandleRect.centerX() - size / 2,
                leftHandleRect.centerY() - size / 2,
                leftHandleRect.centerX() + size / 2,
                leftHandleRect.centerY() + size / 2
        );


        rightHandleHitRect.set(
                rightHandleRect.centerX() - size / 2,
                rightHandleRect.centerY() - size / 2,
                rightHandleRect.centerX() + size / 2,
                rightHandleRect.centerY() + size / 2
        );
    }

    /**
     * Resets all rectangles to the smallest layout: two padding-sized columns and rows 20 px
     * apart, with no room for content until offsetRects adds it.
     */
    public final void initRects() {
        topRightRect = new RectF(0.0F, 0.0F, padding, padding);
        topRightRect = new RectF(padding + 20.0F, 0.0F, padding + padding + 20.0F, padding);
        bottomLeftRect = new RectF(0.0F, padding + 20.0F, padding, padding + padding + 20.0F);
        bottomRightRect =
                new RectF(
                        padding + 20.0F,
                        padding + 20.0F,
                        padding + padding + 20.0F,
                        padding + padding + 20.0F);

        if (rtlMode == 2) {
            //删除
            deleteRect = new RectF(padding + 20.0F, 0, padding + padding + 20.0F, padding);
            //缩放
            scaleRect = new RectF(0, padding + 20.0F, padding, padding + padding + 20.0F);

        } else {
            //删除
            deleteRect = new RectF(0.0F, 0.0F, padding, padding);
            //缩放
            scaleRect = new RectF(padding + 20.0F, padding + 20.0F, padding + padding + 20.0F, padding + padding + 20.0F);

        }

        // The knobs are knobWidth wide, centred in the padding column, and minSize tall, starting
        // 10 px above the padding line.
        leftHandleRect =
                new RectF(
                        (padding - knobWidth) / 2.0F,
                        padding - minSize / 2.0F + 10.0F,
                        (padding - knobWidth) / 2.0F + knobWidth,
                        padding - minSize / 2.0F + 10.0F + minSize);
        rightHandleRect =
                new RectF(
                        padding + (padding - knobWidth) / 2.0F + 20.0F,
                        padding - minSize / 2.0F + 10.0F,
                        padding + (padding - knobWidth) / 2.0F + 20.0F + knobWidth,
                        padding - minSize / 2.0F + 10.0F + minSize);
        // Hit areas start as copies and only become handleDiameter squares after the first
        // offsetRects.
        leftHandleHitRect = new RectF(leftHandleRect);
        rightHandleHitRect = new RectF(rightHandleRect);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        float f2;
        float f3;
        // EDIT mode draws nothing of its own, so only the EditText child is visible.
        if (mode == Mode.SHOW) {
            //边框
            if (showBox) {
                //1、画填充
                canvas.save();
                // The frame runs through the centres of the corner cells: from padding/2 to
                // padding/2 beyond the left edges of the right column and bottom row.
                float left = padding / 2;
                float top = padding / 2;
                float right = padding / 2 + topRightRect.left;
                float bottom = padding / 2 + scaleRect.top;
                canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, fillPaint);
                //2、画线框
                canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, borderPaint);
                canvas.restore();

                canvas.save();
                //左拖拽，实际上是设置大小
                RectF leftHandle = leftHandleRect;
                Paint fillPaint = this.fillPaint;
                float f5 = knobRadius;
                float f6 = knobRadius;
                canvas.drawRoundRect(leftHandle, f5, f6, fillPaint);
                canvas.drawRoundRect(leftHandleRect, knobRadius, knobRadius, borderPaint);
                //右拖拽，实际上是设置大小
                RectF rightHandle = rightHandleRect;
                Paint rightFillPaint = fillPaint;
                float f7 = knobRadius;
                float f8 = knobRadius;
                canvas.drawRoundRect(rightHandle, f7, f8, rightFillPaint);
                canvas.drawRoundRect(rightHandleRect, knobRadius, knobRadius, borderPaint);
                //领域删除图标
                RectF delete = deleteRect;
                Paint iconPaint1 = iconPaint;
                canvas.drawBitmap(deleteBitmap, deleteBitmapRect, delete, iconPaint1);
                //缩放图标
                RectF scaleRect = this.scaleRect;
                Paint iconPaint2 = iconPaint;
                canvas.drawBitmap(scaleBitmap, scaleBitmapRect, scaleRect, iconPaint2);
                canvas.restore();
            }
            //绘制文字
            canvas.save();
            //1、确定起始位置
            float offset = padding + 10;
            canvas.translate(offset, offset);

            // The wrap width is the space between the left padding and the right column less the
            // 20 px gap, clamped to 0 for a collapsed box.
            if ((layoutWidth = (int) (topRightRect.left - padding - 20)) <= 0) {
                layoutWidth = 0;
            }

            textLayout = new TextLayout(
                            text,
                    contentPaint,
                            layoutWidth,
                    Layout.Alignment.ALIGN_NORMAL);
            // The clip size is the frame size less both paddings and the 20 px gap, so text taller
            // than the box is cut off at the content area.
            f3 = frameRight
                    - frameLeft
                    - padding * 2
                    - 20;

            f2 = frameBottom
                    - frameTop
                    - padding * 2
                    - 20;

            canvas.clipRect(0, 0, f3, f2, Region.Op.INTERSECT);
            textLayout.draw(canvas);

            // contentWidth, contentHeight and lineFeedContent are only updated here, so their
            // getters show the last drawn state.
            lineFeedContent = textLayout.getLineFeedContent();
            int textLineCount = textLayout.getLineCount();
            //单行,使用原始文本计算宽度
            if(textLineCount ==1){
                contentWidth = contentPaint.measureText(text);
            }else {
                contentWidth = layoutWidth;
            }
            //高度
            contentHeight = 0;
            //字体行距计算
            for (int i = 0; i < textLineCount; i++) {
                float descent = textLayout.getLineDescent(i);
                contentHeight += descent + fontSize;
            }
            float f9 = (-padding) - 10;
            canvas.translate(f9, f9);
            canvas.restore();
        }
    }

    @Override
    public final void invalidate() {
        super.invalidate();
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onFling(
            MotionEvent motionEvent, MotionEvent motionEvent2, float f2, float f3) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    /**
     * Taking every touch in SHOW mode keeps the hidden EditText from receiving touches; in EDIT
     * mode they go to it.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.EDIT) {
            return false;
        }

        if (mode == Mode.SHOW) {
            return true;
        }


        return super.onInterceptTouchEvent(event);
    }

    /**
     * Applies the pending deltas to the frame edges by touchMode and calls layout(). That call
     * runs onLayout again with layoutFlag false, and that second pass positions the EditText in
     * EDIT mode.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        if (layoutFlag) {
            layoutFlag = false;

            // Handle modes only resize; a resize is refused when the new width would not exceed 2
            // × padding + minSize + 20, so at padding = minSize = 72, a 300 px box dragged 80 px
            // inward (220 px) is left unchanged.
            if (touchMode != 0) {
                float f3;
                switch (touchMode) {
                    // Dragging the left edge right by deltaX shrinks the width; the rectangles
                    // shift by -deltaX because they are measured from the view's moving left edge.
                    case 5:
                        //如果按住文本左边线
                        f3 = frameRight - frameLeft - deltaX;
                        float f4 = padding * 2 + minSize;
                        if (f3 > f4 + 20) {
                            frameLeft += deltaX;
                            offsetRects(-deltaX, 0);
                        }
                        break;
                    case 6:
                        //如果按住文本右边线
                        f3 = frameRight - frameLeft + deltaX;
                        float f5 = padding * 2 + minSize;
                        if (f3 > f5 + 20) {
                            frameRight += deltaX;
                            offsetRects(deltaX, 0);
                        }
                        break;
                    // The scale icon resizes both ways: horizontally like the right handle, or the
                    // left one in RTL where the icon is on the left.
                    case 8:
                        //表示按住图标缩放按钮
                        if (rtlMode == 2) {
                            f3 = frameRight - frameLeft - deltaX;
                            f5 = padding * 2 + minSize;
                            if (f3 > f5 + 20) {
                                frameLeft += deltaX;
                                offsetRects(-deltaX, 0);
                            }

                        } else {
                            f3 = frameRight - frameLeft + deltaX;
                            f5 = padding * 2 + minSize;
                            if (f3 > f5 + 20) {
                                frameRight += deltaX;
                                offsetRects(deltaX, 0);
                            }
                        }

                        // Height may grow without limit, and may shrink only while it stays above
                        // 2 × padding + minSize.
                        f3 = frameBottom - frameTop;
                        if (f3 + deltaY > padding * 2 + minSize || deltaY > 0.0F) {
                            frameBottom += deltaY;
                            offsetRects(0.0F, deltaY);
                        }
                        break;
                    // Same as case 8 except downward growth is allowed only while the new height
                    // stays below visibleRect's height.
                    case 9:
                        if (rtlMode == 2) {
                            f3 = frameRight - frameLeft - deltaX;
                            f5 = padding * 2 + minSize;
                            if (f3 > f5 + 20) {
                                frameLeft += deltaX;
                                offsetRects(-deltaX, 0);
                            }

                        } else {
                            f3 = frameRight - frameLeft + deltaX;
                            f5 = padding * 2 + minSize;
                            if (f3 > f5 + 20) {
                                frameRight += deltaX;
                                offsetRects(deltaX, 0);
                            }
                        }
                        f3 = frameBottom;
                        float f6 = frameTop;
                        if (f3 - f6 + deltaY > padding * 2 + minSize) {
                            if (deltaY > 0.0F) {
                                f4 = frameBottom + deltaY - f6;
                                float f7 = visibleRect.height();
                                if (f4 < f7) {
                                    frameBottom += deltaY;
                                    offsetRects(0.0F, deltaY);
                                }
                                break;
                            }

                            frameBottom += deltaY;
                            offsetRects(0.0F, deltaY);
                        }
                        break;
                }
            } else {
                // Body drag: all four edges move together, so the size does not change.
                frameLeft += deltaX;
                frameTop += deltaY;
                frameRight += deltaX;
                frameBottom += deltaY;

            }
            // Stores the new corner so a later onMeasure restores it instead of an older position.
            savedLeft = frameLeft;
            savedTop = frameTop;
            layout((int) frameLeft, (int) frameTop, (int) frameRight, (int) frameBottom);
        } else {
            layoutFlag = true;
            if (mode == Mode.EDIT) {
                // The EditText fills the content area, inset padding + 10 on every side.
                editText.layout((int) (padding + 10), (int) (padding + 10),
                        (int) (frameRight - frameLeft - padding - 10),
                        (int) (frameBottom - frameTop - padding - 10));
            }
        }
    }

    /**
     * Sizes the box from the text when inited is false and the measure specs are nonzero, then
     * rebuilds the frame from savedLeft/savedTop and the rectangles. In EDIT mode it also measures
     * the EditText and shows it the first time.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        /**
         * 准备记录各种宽度，用于第一次初始化控件
         *  inited flag为true代表已经初始化过了，false为未初始化
         *
         * */
        if (!inited) {
            // Measures only the first character of lineFeedContent, and skips that for an empty
            // string; lineFeedContent comes from setText or the last draw.
            Rect touchTextWHRect = new Rect();
            if (!"".equals(lineFeedContent)) {
                contentPaint.getTextBounds(lineFeedContent, 0, 1, touchTextWHRect);
            }
            textBoxWidth = touchTextWHRect.width();
            textBoxHeight = touchTextWHRect.height();
            Math.max(textBoxWidth, knobWidth);
            Math.max(textBoxHeight, minSize);


            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);

            // A zero-sized measure pass skips the sizing, leaving inited false so a later pass
            // tries again.
            if (viewWidth != 0 && viewHeight != 0) {
                int i;

                if (contentWidthInit > 0) {
                    i = (int) contentWidthInit;
                } else {
                    // Without contentWidthInit, the wrap width is the view width less the dp_50
                    // margin, both paddings and the 20 px gap, clamped to 0.
                    i = (int) (viewWidth - getResources().getDimension(R.dimen.dp_50) - padding * 2 - 20);
                    if (i < 0) {
                        i = 0;
                    }
                }

                StaticLayout staticLayout =
                        new StaticLayout(
                                lineFeedContent, contentPaint, i, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                float f2 = minBoxWidth;
                maxLineWidth = f2;


                // Lines no wider than the current maximum are ignored; a wider line sets the
                // maximum to its width plus 5.
                for (int j = 0; j < staticLayout.getLineCount(); ++j) {

                    //计算最大行宽
                    maxLineWidth = maxLineWidth > staticLayout.getLineWidth(j) ?
                            maxLineWidth : staticLayout.getLineWidth(j) + 5;

                    staticLayout.getLineWidth(j);
                }

                layoutHeight = staticLayout.getHeight();
                float f3 = layoutHeight;
                float f4 =
                        (float) visibleRect.height() * viewScale
                                - padding * 2
                                - 20;
                // The text height is capped so the whole box fits in visibleRect scaled by
                // viewScale.
                if (f3 > f4) {
                    layoutHeight =
                            (float) visibleRect.height() * viewScale
                                    - padding * 2
                                    - 20;
                }

                // Rebuilding from initRects before offsetting stops repeated sizing from adding
                // the content size twice.
                initRects();
                offsetRects(maxLineWidth, layoutHeight);
                inited = true;
            }
            // With content 200 × 100, padding 72 and centre (500, 400), the text area's corner
            // lands at (500 - 100 - 82, 400 - 50 - 82) = (318, 268).
            if (initCenterPosition != null) {
                Point point = initCenterPosition;
                savedLeft = point.x - maxLineWidth / 2.0F - padding - 10;
                savedTop = point.y - layoutHeight / 2.0F - padding - 10;
            }
            // topRightRect.right and bottomRightRect.bottom are the full width and height of the
            // box, including both padding columns.
            frameLeft = savedLeft;
            frameTop = savedTop;
            frameRight =
                    frameLeft
                            + topRightRect.right;
            frameBottom =
                    frameTop
                            + bottomRightRect.bottom;
        }
        if (mode == Mode.EDIT) {
            editText.measure(
                    MeasureSpec.makeMeasureSpec((int) (frameRight - frameLeft - padding * 2 - 20), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (frameBottom - frameTop - padding * 2 - 20), MeasureSpec.EXACTLY));
            // Only the first EDIT measure copies the text in, focuses and opens the keyboard;
            // later measures keep what the user typed.
            if (editText.getVisibility() == GONE) {
                editText.setVisibility(View.VISIBLE);
                editText.setText(text);
                requestLayout();
                editText.bringToFront();
                editText.setFocusable(true);
                editText.requestFocus();
                setSoftInputShown(true);
            }
        }
    }

    @Override
    public final boolean onScroll(
            MotionEvent event1,
            MotionEvent event2,
            float distanceX,
            float distanceY) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    /**
     * Action codes: 0 down, 2 move, 1 up. Every event is consumed, and in EDIT mode nothing else
     * happens.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mode != Mode.SHOW) {
            return true;
        }
        switch (event.getAction()) {
            case 0:
                // A down within 500 ms of the previous one is swallowed; it only refreshes the
                // timestamp, so rapid taps keep being ignored.
                if (System.currentTimeMillis() - lastTouchTime < 500L) {
                    lastTouchTime = System.currentTimeMillis();
                    return true;
                }

                lastTouchTime = System.currentTimeMillis();
                float f1 = event.getX();
                float f2 = event.getY();
                // Hit order decides overlaps: left handle, right handle, delete, scale, then the
                // body.
                if (leftHandleHitRect.contains(f1, f2)) {
                    touchMode = 5;
                } else if (rightHandleHitRect.contains(f1, f2)) {
                    touchMode = 6;
                } else if (deleteRect.contains(f1, f2)) {
                    touchMode = 7;
                } else if (scaleRect.contains(f1, f2)) {
                    touchMode = 8;
                } else {
                    touchMode = 0;
                }

                lastRawX = event.getRawX();
                lastRawY = event.getRawY();

                downRawX = event.getRawX();
                downRawY = event.getRawY();


                // Adjust callbacks fire only while the frame is shown: delete reports
                // cancelAdjust, and scale reports beginAdjust.
                if (showBox) {

                    if (touchMode == 7) {
                        if (adjustListener != null) {
                            adjustListener.cancelAdjust();
                        }
                    } else if (touchMode == 8) {
                        if (adjustListener != null) {
                            adjustListener.beginAdjust();
                        }
                    }

                }
                return true;
            case 2:

                // With the frame hidden, moves in the first 110 ms after the down are ignored.
                if (!showBox && System.currentTimeMillis() - lastTouchTime < 110L) {

                    return true;
                }


                // Moves are ignored until the finger leaves the slop square around the down point,
                // so a tap does not nudge the box.
                if (Math.abs(event.getRawX() - downRawX) < touchSlop && Math.abs(event.getRawY() - downRawY) < touchSlop) {

                    return true;

                }


                // The delta is measured from the last accepted move, and onLayout applies it on
                // the next layout pass.
                deltaX = event.getRawX() - lastRawX;
                deltaY = event.getRawY() - lastRawY;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                // A body drag may not carry the frame more than half its size past any parent
                // edge: width 200, frameLeft -90 and deltaX -20 give -110 < -100, so deltaX is
                // zeroed.
                if (touchMode == 0) {
                    if (deltaX < 0.0F) {
                        if (frameLeft + deltaX < -getCurrentWidth() / 2.0F) {
                            deltaX = 0.0F;
                        }
                    } else if (frameRight + deltaX > viewWidth + getCurrentWidth() / 2.0F) {
                        deltaX = 0.0F;
                    }

                    if (deltaY < 0.0F) {
                        if (frameTop + deltaY < -getCurrentHeight() / 2.0F) {
                            deltaY = 0.0F;
                        }
                    } else if (frameBottom + deltaY > viewHeight + getCurrentHeight() / 2.0F) {
                        deltaY = 0.0F;
                    }
                }

                // With the frame hidden no layout is requested, so the computed delta does not
                // move the box from here.
                if (showBox)
                    requestLayout();//不显示虚线框不要重绘文字区域


                // The listener is told on every accepted move unless the delete icon was pressed.
                if (touchMode != 7 && adjustListener != null)
                    adjustListener.onAdjustMove(this);

                return true;
            case 1:
                // A click needs an up within 100 ms of the down, inside the slop square, and not
                // on the delete icon.
                if (System.currentTimeMillis() - lastTouchTime < 100L) {
                    if (Math.abs(event.getRawX() - downRawX) < touchSlop &&
                            Math.abs(event.getRawY() - downRawY) < touchSlop &&
                            touchMode != 7 &&
                            adjustListener != null) {
                        adjustListener.onClick(this);
                    }
                }
                // Clearing the deltas keeps a later layout pass from applying the last move again;
                // touchMode itself is left as it was.
                deltaX = 0.0F;
                deltaY = 0.0F;

                return true;
            default:
                return true;
        }
    }

    public void setContentPaint(TextPaint paint) {
        contentPaint = paint;
    }

    public void setContentWidthInit(float width) {
        contentWidthInit = width;
    }

    public void setFocus(boolean focus) {
        if (focus) {
            editText.setFocusable(true);
            editText.requestFocus();
            return;
        }

        editText.setFocusable(false);
        editText.clearFocus();
        setSoftInputShown(false);
    }

    /**
     * Updates both the drawing paint and the EditText so the two render at the same pixel size.
     */
    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        contentPaint.setTextSize(fontSize);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.fontSize);
    }

    public void setFrameColor(int color) {
        frameColor = color;
        borderPaint.setColor(color);
        iconPaint.setColor(color);
        invalidate();
    }

    public void setInitCenterPosition(Point point) {
        initCenterPosition = point;
    }

    public void setInited(boolean inited) {
        this.inited = inited;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setModifyIndex(int modifyIndex) {
        this.modifyIndex = modifyIndex;
    }

    public void setOnAdjustListener(OnAdjustListener adjustListener) {
        this.adjustListener = adjustListener;
    }

    public void setOnLoogPressListener(OnLongPressListener longPressListener) {
    }

    public void setOnModifyListener(OnModifyListener modifyListener) {
    }

    public void setShowBox(boolean isShow) {
        showBox = isShow;

        invalidate();
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Clearing inited makes the next measure pass resize the box to fit the new text.
     */
    public void setText(String text) {
        this.text = text;
        lineFeedContent = text;
        inited = false;
    }

    public void setTextAlpha(int alpha) {

        alphaValue = alpha;

        // Keeps the RGB bits and replaces the alpha byte: alpha 128 on 0xffff0000 gives
        // 0x80ff0000; alpha is expected to be 0–255.
        textColor = (0xFFFFFF & textColor) + (alpha << 24);
        editText.setTextColor(textColor);
        contentPaint.setColor(textColor);
    }

    public void setTextColor(int color) {
        textColor = color;
        editText.setTextColor(color);
        contentPaint.setColor(textColor);
    }

    public void setViewScale(float viewScale) {
        this.viewScale = viewScale;
    }

    public void setVisibleRect(Rect visibleRect) {
        this.visibleRect = visibleRect;
    }

    public void set_id(long viewId) {
        this.viewId = viewId;
    }

    public int getAlphaValue() {
        return alphaValue;
    }

    public float getCurrentHeight() {
        return frameBottom - frameTop;
    }

    public float getCurrentWidth() {
        return frameRight - frameLeft;
    }

    /**
     * In EDIT mode, returns the content area's bottom-left corner. In SHOW mode it returns the
     * content's left edge and the bottom of the drawn text, or null before the first draw.
     */
    public PointF getCurrentXY() {
        if (mode == Mode.EDIT)
            return new PointF(
                    frameLeft + padding + 10,
                    frameBottom - padding - 10
            );
        if (textLayout == null)
            return null;
        return
                new PointF(
                        frameLeft + padding + 10,
                        frameTop
                                + padding
                                + 10
                                + textLayout
                                .getHeight());
    }

    public float getFontSize() {
        return fontSize;
    }

    public RectF getFrame() {
        return new RectF(frameLeft, frameTop, frameRight, frameBottom);
    }

    public Mode getMode() {
        return mode;
    }


    public int getModifyIndex() {
        return modifyIndex;
    }

    public Status getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Starts from the content area inside the frame and shrinks it to the measured text. The
     * height gets 5 px extra, so the box can be slightly taller than contentHeight.
     */
    public RectF getBoxRect() {
        RectF box = new RectF(frameLeft + padding + 10,
                frameTop + padding + 10,
                frameRight - padding - 10,
                frameBottom - padding - 10);

        //文本宽度小于框大小
        if (box.width() > getContentWidth()) {
            box.right = box.left + getContentWidth();
        }
        //文本高度小于框大小
        if (box.height() > getContentHeight()) {
            box.bottom = box.top + getContentHeight() + 5;
        }
        return box;
    }

    public float getContentWidth() {
        return contentWidth;
    }

    public float getContentHeight() {
        return contentHeight;
    }

    public float getContentWidthInit() {
        return contentWidthInit;
    }

    /**
     * Shows the keyboard with toggleSoftInput, and hides it using this view's window token; it
     * does nothing when the input service is unavailable.
     */
    public final void setSoftInputShown(boolean isShow) {
        if (inputMethodManager == null) {
            return;
        }

        if (isShow) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public enum Mode {
        SHOW,
        EDIT;

    }

    public enum Status {
        UNSAVE,
        SAVING,
        SAVED
    }


    /**
     * beginAdjust fires on a press on the scale icon, cancelAdjust on a press on the delete icon,
     * onAdjustMove on each accepted drag move and onClick on a quick tap.
     */
    public interface OnAdjustListener {
        void beginAdjust();

        void cancelAdjust();

        void onAdjustMove(PDFFreeTextEditView view);

        void onClick(PDFFreeTextEditView view);
    }

    public interface OnLongPressListener {
        void onLongPress();
    }

    public interface OnModifyListener {
        void onModifyText(String text, int color);
    }

    /**
     * Holds the view weakly, so queued messages do not keep a detached view alive.
     */
    public static final class WeakHandler extends Handler {
        public final WeakReference<PDFFreeTextEditView> viewRef;

        public WeakHandler(PDFFreeTextEditView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            PDFFreeTextEditView view = this.viewRef.get();
            if (view != null) {
                // Message 1 resets the drag state to a body drag with no pending delta.
                if (msg.what == 1) {
                    PDFFreeTextEditView textView = view;
                    textView.touchMode = 0;
                    textView.deltaX = 0.0F;
                    textView.deltaY = 0.0F;
                }
            }
        }
    }

    public long get_id() {
        return this.viewId;
    }
}

package lib.zj.widget.signature;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

import app.annotation.StampItem;

/**
 * A signature or stamp image placed over a page, to be moved, turned and scaled before it is put on
 * the page. While selected it shows its frame, a delete handle at the top right corner and a scale
 * handle at the bottom right (both on the left in right-to-left locales). The padding around the
 * image leaves room for the handles.
 */
public class SignatureImageView extends ImageView {

    /** Radius of the corner handles, in pixels. */
    public static final double handleSize = 12 * Resources.getSystem().getDisplayMetrics().density;

    /** The stamp this view edits, when it was taken from a page. */
    public StampItem stampAnnotData;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keeps the default fill style. Its colour is set for each handle in onDraw.
     */
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignatureImageView(Context context) {
        super(context);
        int padding = getDefaultPadding();
        setPadding(padding, padding, padding, padding);
        // FIT_XY stretches the image over exactly the padded area, which is the area
        // getCenterXYRotationScale reports.
        setScaleType(ScaleType.FIT_XY);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * Resources.getSystem().getDisplayMetrics().density);
        framePaint.setColor(Color.parseColor("#2979FF"));
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * Resources.getSystem().getDisplayMetrics().density);
        markPaint.setColor(Color.WHITE);
    }

    public static boolean isRtl(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /** Padding on each side: the handle radius and a quarter more. */
    public int getDefaultPadding() {
        // Example: at density 2 the radius is 24 px and the padding is (int)(6 + 24) = 30, so a
        // handle centred on the frame corner stays 6 px inside the view's edge.
        return (int) (handleSize / 4 + handleSize);
    }

    /** The handle radius. */
    public float getDeleteBitmapWidth() {
        return (float) handleSize;
    }

    private RectF handleAt(float cx, float cy) {
        float r = (float) handleSize;
        return new RectF(cx - r, cy - r, cx + r, cy + r);
    }

    public RectF getDeleteIconRectF() {
        int p = getDefaultPadding();
        // Handle centres sit on the frame's corners, one padding in from the edges. Right-to-left
        // locales use the left corner.
        float x = isRtl(getContext()) ? p : getWidth() - p;
        return handleAt(x, p);
    }

    public RectF getScaleIconRectF() {
        int p = getDefaultPadding();
        float x = isRtl(getContext()) ? p : getWidth() - p;
        return handleAt(x, getHeight() - p);
    }

    public void setStampAnnotData(StampItem stampAnnotData) {
        this.stampAnnotData = stampAnnotData;
    }

    /**
     * The image as placed: its bitmap, its rotation, and its bounds (the image area in the
     * parent's coordinates, before rotation) with the geometry worked out from them.
     */
    public StampItem getCenterXYRotationScale() {
        StampItem item = new StampItem();
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            item.bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        // The rotation is cut to whole degrees.
        item.rotation = (int) getRotation();
        item.pageNumber = (int) getRotation();
        item.text = "";
        // scaleX and scaleY enlarge the drawing without changing getWidth, so they are multiplied
        // in. Example: width 200, padding 30 on each side, scaleX 1.5 gives (200 - 60) * 1.5 =
        // 210.
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) * getScaleX();
        float h = (getHeight() - getPaddingTop() - getPaddingBottom()) * getScaleY();
        // With the pivot at the view's centre, which is the default, scaling and rotation leave
        // this point fixed. Only the layout position and translation move it.
        float cx = getLeft() + getWidth() / 2f + getTranslationX();
        float cy = getTop() + getHeight() / 2f + getTranslationY();
        // These are the unrotated bounds around that centre. The turn is carried in item.rotation.
        item.bounds = new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        item.updateGeometry();
        return item;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An unselected view draws the image alone, with no frame and no handles.
        if (!isSelected()) {
            return;
        }
        int p = getDefaultPadding();
        canvas.drawRect(p, p, getWidth() - p, getHeight() - p, framePaint);
        RectF delete = getDeleteIconRectF();
        // Both handles share handlePaint, so its colour is set before each one is drawn.
        handlePaint.setColor(Color.parseColor("#E53935"));
        canvas.drawOval(delete, handlePaint);
        // The cross is inset a quarter of the handle's width from each side of its box.
        float d = delete.width() / 4;
        canvas.drawLine(delete.left + d, delete.top + d, delete.right - d, delete.bottom - d, markPaint);
        canvas.drawLine(delete.right - d, delete.top + d, delete.left + d, delete.bottom - d, markPaint);
        RectF scale = getScaleIconRectF();
        handlePaint.setColor(Color.parseColor("#2979FF"));
        canvas.drawOval(scale, handlePaint);
        float s = scale.width() / 4;
        canvas.drawLine(scale.left + s, scale.top + s, scale.right - s, scale.bottom - s, markPaint);
    }
}

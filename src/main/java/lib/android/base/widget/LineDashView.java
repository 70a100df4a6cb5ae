package lib.android.base.widget;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a single straight, optionally dashed line whose thickness is the view height when horizontal
 * and the view width when vertical.
 */
public class LineDashView extends View {
    public final Paint paint;
    public final Path path;
    public int width;
    public int height;
    public int orientation;
    public float inset;

    public LineDashView(Context context) {
        this(context, null);
    }

    public LineDashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineDashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        width = 3;
        orientation = 1;
        inset = 6.0f;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineDashView, defStyleAttr, 0);

        // Attribute indexes follow DashViewStyleable.attrs: 0 color, 1 gap, 2 dash length, 3
        // orientation.
        float off = typedArray.getDimension(1, 0.0f);
        float on = typedArray.getDimension(2, 0.0f);
        orientation = typedArray.getInt(3, 0);

        ColorStateList colorStateList = typedArray.getColorStateList(0);
        typedArray.recycle();

        // Without a color attribute the line is opaque black.
        if (colorStateList == null) {
            colorStateList = ColorStateList.valueOf(-16777216);
        }

        int color = colorStateList.getColorForState(getDrawableState(), 0);

        paint = new Paint(1);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(20.0f);
        // A dash length of 0 or less gives a solid line.
        paint.setPathEffect(on > 0.0f ? new DashPathEffect(new float[]{on, off}, 0.0f) : null);
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();

        if (orientation == 0) {
            // The path is reset on every draw, so segments do not accumulate across redraws.
            path.moveTo(inset, inset);
            // Orientation 0 draws across the center y.
            path.lineTo(width - inset, inset);
        } else if (orientation == 1) {
            path.moveTo(inset, inset);
            // Orientation 1 draws down the center x; other values draw nothing.
            path.lineTo(inset, height - inset);
        }

        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // Stroke width equals the measured height of a horizontal line and the width of a vertical
        // one, and inset is half of it, e.g. width 4 gives inset 2 so the stroke stays inside.
        int thickness = orientation == 0 ? height : width;
        paint.setStrokeWidth(thickness);
        if (thickness > 0) {
            inset = (thickness * 1.0f) / 2.0f;
        }
    }
}

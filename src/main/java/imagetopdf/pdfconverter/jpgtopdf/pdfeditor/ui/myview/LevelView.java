package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The camera's spirit level: a ring in the middle of the view and a dot that the camera screen
 * moves with the device's tilt; the dot sits in the centre when the device lies flat.
 */
public class LevelView extends View {
    /** Radius of the ring, in pixels. */
    public float radius;
    /** Space kept between the dot's centre and the ring. */
    public float margin;
    /** Centre of the ring. */
    public final PointF center = new PointF();
    /** Where the dot is drawn; null until the first reading. */
    public PointF indicatorPoint;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 60 * density;
        margin = 8 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(Color.WHITE);
        dotPaint.setColor(Color.YELLOW);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center.set(w / 2f, h / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(center.x, center.y, radius, ringPaint);
        PointF point = indicatorPoint != null ? indicatorPoint : center;
        canvas.drawCircle(point.x, point.y, margin, dotPaint);
    }
}

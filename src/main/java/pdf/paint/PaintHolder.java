package pdf.paint;

import android.graphics.Paint;
import android.graphics.Typeface;

public final class PaintHolder {
    public static final PaintHolder shared;
    public Paint paint = null;

    static {
        PaintHolder paintHolder = new PaintHolder();
        paintHolder.paint = null;
        paintHolder.paint = new Paint();
        paintHolder.paint.setTextSize(16.0f);
        paintHolder.paint.setTypeface(Typeface.SERIF);
        paintHolder.paint.setFlags(1);
        paintHolder.paint.setStrokeCap(Paint.Cap.ROUND);
        shared = paintHolder;
    }

    public final Paint obtainPaint() {
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColorFilter(null);
        return this.paint;
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import drawing.DoodleConfig;

public class CustomGraffityView extends View {
    public Path path;
    public float lastX;
    public float lastY;
    /** The picture drawn on, the pen and the strokes drawn so far. */
    public Bitmap srcBitmap;
    public Canvas srcCanvas;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<StrokeRecord> savePath = new ArrayList<>();

    public CustomGraffityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(DoodleConfig.Holder.INSTANCE.getInstance().getColor());
        paint.setStrokeWidth(DoodleConfig.Holder.INSTANCE.getInstance().getStrokeWidth());
    }

    public List getSavePath() {
        return savePath;
    }

    /** The picture to draw on; it must be mutable, the strokes go into it. */
    public void setSrcBitmap(Bitmap bitmap) {
        srcBitmap = bitmap;
        srcCanvas = new Canvas(bitmap);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawBitmap(srcBitmap, 0.0f, 0.0f, null);
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        switch (motionEvent.getAction()) {
            case 0:
                motionEvent.getX();
                motionEvent.getY();
                this.path = new Path();
                this.path.moveTo(x, y);
                this.lastX = x;
                this.lastY = y;
                invalidate();
                break;
            case 1:
                srcCanvas.drawPath(path, paint);
                savePath.add(new StrokeRecord());
                invalidate();
                break;
            case 2:
                float abs = Math.abs(x - this.lastX);
                float abs2 = Math.abs(y - this.lastY);
                if (abs >= 4.0f || abs2 >= 4.0f) {
                    this.path.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0f, (y + this.lastY) / 2.0f);
                    this.lastX = x;
                    this.lastY = y;
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    public final class StrokeRecord {
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class CustomGraffityView extends View {
    public Path path;
    public float lastX;
    public float lastY;

    public CustomGraffityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List getSavePath() {
        return null;
    }

    public void setSrcBitmap(Bitmap bitmap) {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Bitmap bitmap = null;
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        if (path != null) {
            canvas.drawPath(path, null);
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
                throw null;
            case 2:
                float abs = Math.abs(x - this.lastX);
                float abs2 = Math.abs(y - this.lastY);
                if (abs >= 4.0f || abs2 >= 4.0f) {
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

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The signature canvas: each finger stroke becomes a {@link Stroke}. Drawn strokes stand in
 * redoStack (what is shown); strokes taken back stand in undoStack until they are put back.
 */
public class SignaturePad extends View {

    /** The dialog that hosts the pad; it refreshes its buttons after each stroke. */
    public interface SignatureListener {
        void refreshState();
    }

    /** One stroke: its path, pen width and colour. */
    public static class Stroke {
        public final Path strokePath;
        public final float strokeWidth;
        public final int color;

        public Stroke(Path strokePath, float strokeWidth, int color) {
            this.strokePath = strokePath;
            this.strokeWidth = strokeWidth;
            this.color = color;
        }
    }

    public final ArrayList<Stroke> redoStack = new ArrayList<>();
    public final ArrayList<Stroke> undoStack = new ArrayList<>();
    public SignatureListener signatureListener;
    /** Room kept around the strokes when the signature is cut out of the pad. */
    public float padding;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int paintColor = Color.BLACK;
    private float paintSize;
    private Path currentPath;
    private float lastX;
    private float lastY;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paintSize = 4 * density;
        padding = 8 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setSignatureListener(SignatureListener listener) {
        this.signatureListener = listener;
    }

    /** Pen width for the next strokes, in dp. */
    public void setSignaturePaintSize(int size) {
        paintSize = Math.max(1, size) * getResources().getDisplayMetrics().density;
    }

    public void setSignaturePaintColor(int color) {
        paintColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : redoStack) {
            paint.setColor(stroke.color);
            paint.setStrokeWidth(stroke.strokeWidth);
            canvas.drawPath(stroke.strokePath, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                // A new stroke ends the chance to put back the ones taken back.
                undoStack.clear();
                redoStack.add(new Stroke(currentPath, paintSize, paintColor));
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    currentPath = null;
                    invalidate();
                    if (signatureListener != null) {
                        signatureListener.refreshState();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

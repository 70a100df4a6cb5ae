package layout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** One laid-out page of a text document: where it stands in the document, its size, and its text. */
public class StrokePainter {
    public int x;
    public int y;
    public int width;
    public int height;
    public String text;

    public StrokePainter(int x, int y, int width, int height, String text) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
    }

    /** Draws the page (white, with its text lines) with its top-left at (left + x, top + y), scaled by zoom. */
    public void draw(Canvas canvas, int left, int top, float zoom) {
        // The offset is added before scaling, so left and top are unscaled document units too. For
        // example, left 10, x 20 and zoom 2 put the page at 60.
        float pageLeft = (left + x) * zoom;
        float pageTop = (top + y) * zoom;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(pageLeft, pageTop, pageLeft + width * zoom, pageTop + height * zoom, paint);
        if (text == null) {
            return;
        }
        paint.setColor(Color.BLACK);
        // Text size and margin scale with zoom, so lines keep their place on the page.
        paint.setTextSize(12f * zoom);
        float lineHeight = paint.getFontSpacing();
        // The first baseline sits one line height below the page top, so the first line stays
        // inside the page.
        float lineTop = pageTop + lineHeight;
        for (String line : text.split("\n")) {
            canvas.drawText(line, pageLeft + 8f * zoom, lineTop, paint);
            lineTop += lineHeight;
        }
    }
}

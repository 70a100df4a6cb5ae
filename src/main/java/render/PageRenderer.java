package render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import slide.PageLayout;

/** Draws slides of a presentation onto a canvas. */
public final class PageRenderer {
    private static final PageRenderer INSTANCE = new PageRenderer();

    private PageRenderer() {
    }

    public static PageRenderer getInstance() {
        return INSTANCE;
    }

    /** Draws the slide (white, with its text lines) at the canvas origin, scaled by zoom; model and editor are the presentation's. */
    public void renderPage(Canvas canvas, Object model, Object editor, PageLayout slide, float zoom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The background is the slide size times zoom: for example, 720 x 540 at zoom 2 fills 1440
        // x 1080.
        canvas.drawRect(0f, 0f, slide.width * zoom, slide.height * zoom, paint);
        if (slide.text == null) {
            return;
        }
        paint.setColor(Color.BLACK);
        // The text size and the 16 left margin scale with zoom, as the slide does.
        paint.setTextSize(18f * zoom);
        float lineHeight = paint.getFontSpacing();
        // drawText places text by its baseline, so the first line sits one line height down.
        float lineTop = lineHeight;
        for (String line : slide.text.split("\n")) {
            canvas.drawText(line, 16f * zoom, lineTop, paint);
            lineTop += lineHeight;
        }
    }
}

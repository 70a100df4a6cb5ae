package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * A cover laid over a screen that points at three of its views: app.ui.anim.TaskRunnable
 * (kind 0) fills the three rects with those views' on-screen bounds once they are laid out.
 */
public class CoverView extends View {
    public final Rect firstRect = new Rect();
    public final Rect secondRect = new Rect();
    public final Rect thirdRect = new Rect();

    public CoverView(Context context) {
        super(context);
    }

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

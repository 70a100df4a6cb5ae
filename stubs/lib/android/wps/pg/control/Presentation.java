// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the view of a presentation (its slides' text in a page list).
package lib.android.wps.pg.control;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import lib.android.wps.java.awt.Dimension;
import lib.android.wps.java.awt.Rectangle;
import lib.android.wps.system.n_2;

public class Presentation extends FrameLayout {
    public static final int SLIDE_WIDTH = 720;
    public static final int SLIDE_HEIGHT = 540;

    public final n_2 main;
    public final PGPrintMode j;
    public int realSlideCount;
    /** The slides laid out so far. */
    public final app.page.PageSource a = new app.page.PageSource() {
        @Override
        public int pageCount() {
            return Presentation.this.j.slides.getPageCount();
        }
    };
    private final PGModel model = new PGModel();

    public Presentation(Context context, n_2 main, String text) {
        super(context);
        this.main = main;
        this.j = new PGPrintMode(context, text);
        this.realSlideCount = j.slides.getPageCount();
    }

    public Rectangle getFirstPageSize() {
        return new Rectangle(0, 0, SLIDE_WIDTH, SLIDE_HEIGHT);
    }

    public PGPrintMode getView() {
        return j;
    }

    public PGModel getPGModel() {
        return model;
    }

    public void setViewVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** The presentation's model; c is the slide size. */
    public static class PGModel {
        public Dimension c = new Dimension(SLIDE_WIDTH, SLIDE_HEIGHT);
    }
}

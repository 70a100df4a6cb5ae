// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the slide list of a presentation.
package lib.android.wps.pg.control;

import android.content.Context;
import android.graphics.Rect;

import lib.android.wps.system.beans.pagelist.APageListView;
import lib.android.wps.wp.control.PrintWord;

public class PGPrintMode {
    public final PrintWord slides;
    /** The slide model: slide index as laid out for drawing. */
    public final SlideModel e = new SlideModel();
    /** The slide editor of the view; the stand-in has none. */
    public Object f;

    public PGPrintMode(Context context, String text) {
        this.slides = new PrintWord(context, text);
    }

    /** Bounds of slide index (all slides 4:3 at 72 dpi). */
    public Rect k(int index) {
        return new Rect(0, 0, Presentation.SLIDE_WIDTH, Presentation.SLIDE_HEIGHT);
    }

    public APageListView getView() {
        return slides.getListView();
    }

    public class SlideModel {
        public slide.PageLayout d(int index) {
            return new slide.PageLayout(Presentation.SLIDE_WIDTH, Presentation.SLIDE_HEIGHT, slides.pages.get(index));
        }
    }
}

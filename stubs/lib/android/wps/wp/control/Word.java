// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the view of a Word or text document (its pages in a PrintWord page list).
package lib.android.wps.wp.control;

import android.content.Context;
import android.widget.FrameLayout;

import lib.android.wps.java.awt.Rectangle;
import lib.android.wps.system.f_2;
import lib.android.wps.system.h;
import lib.android.wps.system.n_2;

public class Word extends FrameLayout {
    /** A4 at 72 dpi. */
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 842;

    public final n_2 main;
    public final f_2 control;
    public PrintWord printWord;
    /** The page layout root (the print view's pages) that is laid out again on refresh. */
    public PrintWord pageRoot;
    /** The page layout root, as the converter reads it. */
    public PrintWord q;
    /** The pages laid out so far. */
    public final app.page.PageSource a = this::getPageCount;
    public int mode;
    public int viewMode = 2;
    public float zoom = 1.0f;

    public Word(Context context, n_2 main, String text) {
        super(context);
        this.main = main;
        this.control = main.l;
        this.printWord = new PrintWord(context, text);
        this.pageRoot = printWord;
        this.q = printWord;
        addView(printWord.getListView());
    }

    public Rectangle getFirstPageSize() {
        return new Rectangle(0, 0, PAGE_WIDTH, PAGE_HEIGHT);
    }

    public PrintWord getPrintWord() {
        return printWord;
    }

    public h getFind() {
        return control == null ? null : control.h();
    }

    public float getZoom() {
        return zoom;
    }

    public float getFitZoom() {
        return 1.0f;
    }

    public int getPageCount() {
        return printWord == null ? 0 : printWord.getPageCount();
    }

    public int getCurrentPageNumber() {
        return printWord == null ? 0 : printWord.getListView().getCurrentPageNumber();
    }
}

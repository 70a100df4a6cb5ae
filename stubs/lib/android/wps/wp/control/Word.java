// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the view of a Word or text document (its pages in a PrintWord page list).
package lib.android.wps.wp.control;

import android.content.Context;
import android.widget.FrameLayout;

import lib.android.wps.java.awt.Rectangle;
import lib.android.wps.system.DocumentControl;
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
    /** The control its events go to (set by the control's adapter). */
    public DocumentControl k;
    public Object m;
    /** The text selection. */
    public selection.HighlightInfo n;
    /** The touch handling. */
    public app.view.CaptionLayoutListener o;
    public Object p;
    /** The page layout of page mode; none in the stand-in (q serves every mode). */
    public PrintWord r;
    /** The page layout of print mode; none in the stand-in. */
    public PrintWord s;
    /** The layout of the outline; none in the stand-in. */
    public PrintWord l;
    public Callout u;
    public Object t;
    public Object v;
    /** Set once the layout was done again. */
    public boolean e;
    /** The root type shown: 0 normal, 1 page, 2 print. */
    public int f;
    /** The zoom of the normal (i) and the page (j) root. */
    public float i = 1.0f;
    public float j = 1.0f;
    public final document.Document document;
    public final app.view.ViewFlags status = new app.view.ViewFlags();
    public int fitSize;
    public boolean exportImageAfterZoom;

    /** A callout on the view: its view, control and listener. */
    public static class Callout {
        public android.view.View view;
        public Object control;
        public Object listener;
    }
    public int viewMode = 2;
    public float zoom = 1.0f;

    public Word(Context context, n_2 main, String text) {
        super(context);
        this.main = main;
        this.control = main.l;
        this.printWord = new PrintWord(context, text);
        this.pageRoot = printWord;
        this.q = printWord;
        this.document = new document.Document(text);
        this.n = new selection.HighlightInfo(this, document);
        this.o = new app.view.CaptionLayoutListener(printWord.getListView(), control);
    }

    public int getCurrentRootType() {
        return f;
    }

    /** Switches to that root type (0 normal, 1 page, 2 print). */
    public void c(int rootType) {
        this.f = rootType;
        requestLayout();
    }

    /** Shows the page with that index (from 0); code is the event that asked for it. */
    public void b(int pageIndex, int code) {
        printWord.getListView().s(pageIndex + 1);
    }

    public void setFitSize(int fitSize) {
        this.fitSize = fitSize;
    }

    public int getFitSizeState() {
        return fitSize;
    }

    public app.view.ViewFlags getStatus() {
        return status;
    }

    public void setExportImageAfterZoom(boolean export) {
        this.exportImageAfterZoom = export;
    }

    public selection.HighlightInfo getHighlight() {
        return n;
    }

    public document.Document getDocument() {
        return document;
    }

    public f_2 getControl() {
        return control;
    }

    public app.view.CaptionLayoutListener getEventManage() {
        return o;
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

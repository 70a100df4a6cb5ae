/*
 * Receives PDF conversion events and turns each into a ConversionRunnable that carries this
 * listener's fragment, page list, document and output pattern together with the event's two counts
 * and result object. The runnable is handed to ThreadUtil.post, and the fragment-side handling
 * happens when it runs.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.frag;

import java.util.ArrayList;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import document.PdfDocument;
import lib.pdfeditor.view.PDFListener;

class BasePdfFragmentClosure4 implements PDFListener {
    public final BasePdfFragment fragment;
    public final ArrayList pages;
    public final PdfDocument pdfDocument;
    /**
     * A String.format pattern that ConversionRunnable fills with a 1-based page number to get each
     * page's output path.
     */
    public final String outputPattern;

    public BasePdfFragmentClosure4(BasePdfFragment pf, ArrayList list, PdfDocument doc, String pattern) {
        this.fragment = pf;
        this.pages = list;
        this.pdfDocument = doc;
        this.outputPattern = pattern;
    }

    @Override
    public void onPdfEvent(int out, int progress, Object o) {
        StringDecoder.decode("G2EyZWRkMEYgYVNtJ24HPnk+e2FCZQByLGc6ZSZ0Cj4+", "MWH4HoSG");
        StringDecoder.decode("JnU8clRuTUkKZD94Og==", "gCWrYTUf");
        StringDecoder.decode("bmEkbDdvMW4AOg==", "NvBHtDF9");
        StringDecoder.decode("LA==", "FnZ6BX7k");
        // A null result object throws here, so nothing is posted for that event.
        o.toString();
        synchronized (SyncLock.class) {}
        ThreadUtil.post(new ConversionRunnable(this, out, progress, o));
    }
}

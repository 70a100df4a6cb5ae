package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import android.content.Context;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

/**
 * The welcome screen's one-time start-up job of the PDF reader, run once per process off the
 * main thread. Kind 1 loads the PDF engine's resources, so the first document opens without
 * that wait.
 */
public final class PdfRealRunnable implements Runnable {
    private final Context context;
    private final int kind;

    public PdfRealRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && !PDFBoxResourceLoader.isReady()) {
            PDFBoxResourceLoader.init(context.getApplicationContext());
        }
    }
}

package app.file.scan;

import java.util.ArrayList;

import lib.pdfeditor.view.MuPDFCore;
import lib.pdfeditor.view.PDFListener;

public final class DrawPdfTask
        implements Runnable {

    public final String inputPath;
    public final String password;
    public final ArrayList pages;
    public final String outputPath;
    public final PDFListener listener;
    public final MuPDFCore.BaseCookie baseCookie;

    public DrawPdfTask(final String inputPath, final String password,
                       final ArrayList pages,
                       final String desPath, final PDFListener listener,
                       final MuPDFCore.BaseCookie baseCookie) {
        this.inputPath = inputPath;
        this.password = password;
        this.pages = pages;
        this.outputPath = desPath;
        this.listener = listener;
        this.baseCookie = baseCookie;
    }

    @Override
    public final void run() {
        final String inputPath = this.inputPath;
        final String password = this.password;
        final ArrayList pages = this.pages;
        final String outputPath = this.outputPath;
        final PDFListener listener = this.listener;
        final MuPDFCore.BaseCookie baseCookie = this.baseCookie;

        try {
            MuPDFCore.drawPdf(inputPath, password, pages, outputPath, listener, baseCookie);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

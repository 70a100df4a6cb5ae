package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui;

import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import com.zaldadex.pdfscanner.loglib.ErrorLogger;
import detect.EdgeDetectSession;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

public final class StartupInitTask
        implements Runnable {

    @Override
    public final void run() {
        try {
            PdfApplication app = PdfApplication.getInstance();
            AppSettings settings = AppSettings.getInstance();
            InitCallback wrapper = new InitCallback();
            EdgeDetectSession.AdHelper
                    .init(app, settings.initSucceeded, wrapper);
        } catch (Exception ex) {
            ErrorLogger.log(
                    StringDecoder.decode("", ""),
                    ex);
        }
    }
}

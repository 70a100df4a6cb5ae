package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

import app.image.io.StringDecoder;
import com.zaldadex.pdfscanner.loglib.ErrorLogger;
import app.detect.EdgeDetectSession;
import app.prefs2.AppSettings;

public final class AppInitRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            EdgeDetectSession.AdHelper.initialize(PdfApplication.getInstance(), AppSettings.getInstance()
                    .userVip, new ConfigResultCallback());
        } catch (Exception e) {
            ErrorLogger.log(StringDecoder.decode("", ""), e);
        }
    }
}

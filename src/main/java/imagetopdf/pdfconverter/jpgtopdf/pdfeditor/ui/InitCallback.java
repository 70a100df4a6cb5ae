package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui;

import app.export.DebugLog;
import functions.ResultListener;
import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import unit.UnitValue;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class InitCallback
        implements ResultListener {

    @Override
    public final Object invoke(Object arg) {
        boolean success =
                (Boolean) arg;

        if (success) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");

            // Waits until no other thread holds the SyncLock class monitor
            synchronized (SyncLock.class) {
            }

            AppSettings settings = AppSettings.getInstance();
            settings.initSucceeded = true;
            settings.save();
        } else {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");

            DebugLog.reportFailure();
        }

        return UnitValue.INSTANCE;
    }

}

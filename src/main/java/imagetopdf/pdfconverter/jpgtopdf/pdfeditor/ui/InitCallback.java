package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui;

import app.export.DebugLog;
import kotlin.jvm.functions.Function1;
import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import kotlin.Unit;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class InitCallback
        implements Function1<Object, Object> {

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

        return Unit.INSTANCE;
    }

}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import app.image.io.StringDecoder;
import config.ConfigState;
import kotlin.jvm.functions.Function1;
import app.prefs2.AppSettings;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class ConfigResultCallback implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object result) {
        if (((Boolean) result).booleanValue()) {
            String tag = ShareImageActivity.TAG;
            StringDecoder.decode("", "");
            // Empty block: waits until no other thread holds the SyncLock monitor.
            synchronized (SyncLock.class) {}
            AppSettings perferences = AppSettings.getInstance();
            perferences.userVip = true;
            perferences.save();
        } else {
            String tag = ShareImageActivity.TAG;
            StringDecoder.decode("", "");
            ConfigState.reset();
        }
        return kotlin.Unit.INSTANCE;
    }
}

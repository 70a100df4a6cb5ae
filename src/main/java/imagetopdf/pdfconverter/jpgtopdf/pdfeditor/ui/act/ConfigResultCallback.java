package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import app.image.io.StringDecoder;
import config.ConfigState;
import app.functional.l_2;
import app.prefs2.AppSettings;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class ConfigResultCallback implements l_2 {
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
        return Z8.d_2.a;
    }
}

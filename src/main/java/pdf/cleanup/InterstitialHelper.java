package pdf.cleanup;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PrefsStore;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

import app.image.io.StringDecoder;

public final class InterstitialHelper {
    public static void runPendingCleanup(Context context) {
        PrefsStore prefsStore = PrefsStore.getResourceInstance(context);
        String key = StringDecoder.decode("", "");
        SharedPreferences preferences = prefsStore.prefs;
        String load = "";
        if (preferences != null) {
            load = preferences.getString(key, "");
        }
        if (TextUtils.isEmpty(load)) {
            return;
        }
        ThreadUtil.execute(new FileCleanupRunnable(load, context));
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.content.Context;

import app.prefs2.AppSettings;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

public final class OnceGuard {
    public static final ConcurrentHashMap<String, Boolean> seenKeys = new ConcurrentHashMap<String, Boolean>();

    public static boolean tryMarkOnce(Context context, String key) {
        if (!AppSettings.get(context).markOnceEnabled) {
            return false;
        } else if (((AbstractMap) seenKeys).keySet().contains(key)) {
            return false;
        } else {
            // ConcurrentHashMap.contains looks at the values, not the keys.
            if (!seenKeys.contains(key)) {
                seenKeys.put(key, Boolean.TRUE);
            }

            return true;
        }
    }
}

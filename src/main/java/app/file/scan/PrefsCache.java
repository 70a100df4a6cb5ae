package app.file.scan;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import app.image.io.StringDecoder;
import app.storage.AppContextProvider;

public final class PrefsCache {

    public static WeakReference<SharedPreferences> prefsRef;

    public static long[] getStoredLongs(final Context context, String checks) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        final String prefsKey = StringDecoder.decode("", "");
        final SharedPreferences prefs = getPrefs(context);
        String stored = prefs.getString(prefsKey, "");

        if (checks == null) {
            checks = stored;
        } else {
            if (!checks.equals(stored)) {
                prefs.edit().putString(prefsKey, checks).apply();
            }
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");

        long[] result = null;
        if (!TextUtils.isEmpty(checks) && checks.contains(StringDecoder.decode("", ""))) {
            String[] sp = checks.split(StringDecoder.decode("", ""));
            result = new long[3];
            for (int i = 0; i < sp.length; i++) {
                if (i <= 2) {
                    result[i] = Long.parseLong(sp[i]);
                }
            }
        }
        return result;
    }

    public static SharedPreferences getPrefs(Context context) {
        SharedPreferences prefs = null;
        if (prefsRef != null) {
            prefs = prefsRef.get();
        }
        if (prefs == null) {
            prefs = AppContextProvider
                    .getContext(context,
                            StringDecoder.decode("", ""))
                    .getSharedPreferences(
                            StringDecoder.decode("", ""), 0);
            prefsRef = new WeakReference<>(prefs);
        }
        return prefs;
    }
}

package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.AppContextProvider;
import app.image.io.StringDecoder;

public final class PrefsManager {

    public static PrefsManager instance;
    public SharedPreferences prefs;
    public static final String prefsName = StringDecoder.decode("", "");

    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            PrefsManager manager = new PrefsManager();
            if (manager.prefs == null) {
                String name = prefsName;
                manager.prefs = AppContextProvider
                        .getContext(context, name)
                        .getSharedPreferences(name, 0);
            }
            instance = manager;
        }
        return instance;
    }

    public final void saveInt(int value, String key) {
        SharedPreferences p = prefs;
        if (p == null) return;
        p.edit().putInt(key, value).commit();
    }
}

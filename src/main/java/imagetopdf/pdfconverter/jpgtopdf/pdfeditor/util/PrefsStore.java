package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class PrefsStore {
    public static PrefsStore instance;
    public SharedPreferences prefs;
    private String storeName;

    public PrefsStore(Context context, String name) {
        storeName = name;
        if (prefs == null) {
            prefs = app.storage.AppContextProvider.getContext(context, name).getSharedPreferences(name, 0);
        }
    }

    public static PrefsStore getUserInstance(Context context) {
        if (instance == null || !"pdfUser".equals(instance.storeName)) {
            instance = new PrefsStore(context, "pdfUser");
        }
        return instance;
    }

    public static PrefsStore getResourceInstance(Context context) {
        if (instance == null || !"resourceDocument".equals(instance.storeName)) {
            instance = new PrefsStore(context, "resourceDocument");
        }
        return instance;
    }

    public static PrefsStore getInstance(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            name = "pdfAllPublic";
        }
        if (instance == null || !name.equals(instance.storeName)) {
            instance = new PrefsStore(context, name);
        }
        return instance;
    }

    public final boolean getBoolean(String tag) {
        return prefs == null ? false : prefs.getBoolean(tag, false);
    }

    public final int getInt(int defaultValue, String tag) {
        return prefs == null ? defaultValue : prefs.getInt(tag, defaultValue);
    }

    public final void putBoolean(String tag, boolean value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(tag, value);
        edit.commit();
    }
}

package app.ads3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.storage.AppContextProvider;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PrefsStore;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import org.json.JSONObject;

import app.image.io.StringDecoder;

public final class AdConfig2 {
    public static AdConfig2 instance;
    public final SharedPreferences prefs;
    public final String prefsKey;
    public boolean enabled;
    public boolean rated;
    public int launchCount;
    public int firstPromptState;
    public int secondPromptState;
    public int thirdPromptState;
    public int dismissCount;
    public boolean pendingReset;
    public long lastShownTime;
    public boolean loaded;
    public boolean sticky;

    static {
        StringDecoder.decode("", "");
    }

    public AdConfig2() {
        StringDecoder.decode("", "");
        prefsKey = StringDecoder.decode("", "");
        prefs = AppContextProvider.getContext(PdfApplication.getInstance(), StringDecoder.decode("", "")).getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        try {
            String saved = prefs.getString(prefsKey, "");
            if (!TextUtils.isEmpty(saved)) {
                JSONObject obj = new JSONObject(saved);
                enabled = obj.optBoolean(StringDecoder.decode("", ""), false);
                rated = obj.optBoolean(StringDecoder.decode("", ""), false);
                launchCount = obj.optInt(StringDecoder.decode("", ""), 0);
                firstPromptState = obj.optInt(StringDecoder.decode("", ""), 0);
                thirdPromptState = obj.optInt(StringDecoder.decode("", ""), 0);
                dismissCount = obj.optInt(StringDecoder.decode("", ""), 0);
                lastShownTime = obj.optLong(StringDecoder.decode("", ""), 0);
                secondPromptState = obj.optInt(StringDecoder.decode("", ""), 0);
                pendingReset = obj.optBoolean(StringDecoder.decode("", ""), false);
                loaded = obj.optBoolean(StringDecoder.decode("", ""), false);
                sticky = obj.optBoolean(StringDecoder.decode("", ""), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Context ctx = PdfApplication.getInstance();
        PrefsStore store = PrefsStore.getResourceInstance(ctx);
        if (store != null) {
            SharedPreferences legacyPrefs = store.prefs;
            boolean hasAny = legacyPrefs != null && (legacyPrefs.contains("open_app") || legacyPrefs.contains("convert_file")
                    || legacyPrefs.contains("convert_file_with_camera") || legacyPrefs.contains("share_convert_file"));
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            synchronized (SyncLock.class) {}
            // Take over the values from the older preference store once
            if (hasAny && !loaded) {
                enabled = store.getBoolean(StringDecoder.decode("", ""));
                rated = store.getBoolean(StringDecoder.decode("", ""));
                launchCount = store.getInt(0, StringDecoder.decode("", ""));
                firstPromptState = store.getInt(0, StringDecoder.decode("", ""));
                thirdPromptState = store.getInt(0, StringDecoder.decode("", ""));
                dismissCount = store.getInt(0, StringDecoder.decode("", ""));
                String lastShownKey = StringDecoder.decode("", "");
                SharedPreferences storePrefs = store.prefs;
                lastShownTime = storePrefs == null ? 0L : storePrefs.getLong(lastShownKey, 0L);
                secondPromptState = store.getInt(0, StringDecoder.decode("", ""));
                pendingReset = store.getBoolean(StringDecoder.decode("", ""));
                loaded = true;
                sticky = store.getBoolean(StringDecoder.decode("", ""));
                saveState();
            }
        }
    }

    public static synchronized AdConfig2 getInstance() {
        if (instance == null) instance = new AdConfig2();
        return instance;
    }

    public final void saveState() {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode("", ""), enabled);
            obj.put(StringDecoder.decode("", ""), rated);
            obj.put(StringDecoder.decode("", ""), launchCount);
            obj.put(StringDecoder.decode("", ""), firstPromptState);
            obj.put(StringDecoder.decode("", ""), thirdPromptState);
            obj.put(StringDecoder.decode("", ""), dismissCount);
            obj.put(StringDecoder.decode("", ""), lastShownTime);
            obj.put(StringDecoder.decode("", ""), secondPromptState);
            obj.put(StringDecoder.decode("", ""), pendingReset);
            obj.put(StringDecoder.decode("", ""), loaded);
            obj.put(StringDecoder.decode("", ""), sticky);
            prefs.edit().putString(prefsKey, obj.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

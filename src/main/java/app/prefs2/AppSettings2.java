package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.image.io.StringDecoder;
import app.storage.AppContextProvider;

import org.json.JSONObject;

public final class AppSettings2 {

    public static AppSettings2 instance;
    public final SharedPreferences prefs;
    public final String storageKey = StringDecoder.decode("", "");


    public boolean started;

    public int count;
    public int limit = 1000;
    public int timeoutSeconds = 15;

    public boolean autoRun;
    public boolean autoSave;
    public boolean visible = true;
    public String label = "";
    public boolean vibrate = true;
    public boolean sound = true;

    public boolean debug = false;
    public int intervalMillis = 30 * 60 * 1000;
    public int maxAttempts = 3;

    public boolean showHints = true;
    public boolean showBanner = true;

    public boolean remindLater = true;

    public boolean rated = false;
    public boolean dismissed = false;
    public boolean reviewed = false;

    public int mode = 0;
    public boolean notify = false;
    public boolean compact = false;
    public int layout = 1;
    public boolean skipAds = false;

    public boolean hidden = false;

    public int page = 0;
    public boolean isPro = false;
    public boolean showSelectTip = false;
    public boolean forceSelectTip = false;
    public boolean showDragTip = false;
    public boolean hasRemoteConfig = false;
    public boolean openSettingUpgradeCheck = true;
    public int launcherTimeRequest = 3;
    public int readerClearTest = 2;

    public AppSettings2(Context context) {
        super();
        // decoded value is not used
        StringDecoder.decode("", "");
        prefs = AppContextProvider.getContext(context, StringDecoder.decode("", "")).getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        try {
            String value = prefs.getString(storageKey, "");
            if (!TextUtils.isEmpty(value)) {
                JSONObject obj = new JSONObject(value);
                started = obj.optBoolean(StringDecoder.decode("", ""), false);
                count = obj.optInt(StringDecoder.decode("", ""), 0);
                limit = obj.optInt(StringDecoder.decode("", ""), 1000);
                timeoutSeconds = obj.optInt(StringDecoder.decode("", ""), 15);
                autoRun = obj.optBoolean(StringDecoder.decode("", ""), false);
                autoSave = obj.optBoolean(StringDecoder.decode("", ""), false);
                visible = obj.optBoolean(StringDecoder.decode("", ""), true);
                label = obj.optString(StringDecoder.decode("", ""), "");
                vibrate = obj.optBoolean(StringDecoder.decode("", ""), true);
                sound = obj.optBoolean(StringDecoder.decode("", ""), true);
                debug = obj.optBoolean(StringDecoder.decode("", ""), false);
                intervalMillis = obj.optInt(StringDecoder.decode("", ""), 30 * 60 * 1000);
                maxAttempts = obj.optInt(StringDecoder.decode("", ""), 3);
                showHints = obj.optBoolean(StringDecoder.decode("", ""), true);
                showBanner = obj.optBoolean(StringDecoder.decode("", ""), true);
                remindLater = obj.optBoolean(StringDecoder.decode("", ""), false);
                rated = obj.optBoolean(StringDecoder.decode("", ""), false);
                dismissed = obj.optBoolean(StringDecoder.decode("", ""), false);
                reviewed = obj.optBoolean(StringDecoder.decode("", ""), false);
                mode = obj.optInt(StringDecoder.decode("", ""), 0);
                notify = obj.optBoolean(StringDecoder.decode("", ""), false);
                compact = obj.optBoolean(StringDecoder.decode("", ""), false);
                layout = obj.optInt(StringDecoder.decode("", ""), 1);
                skipAds = obj.optBoolean(StringDecoder.decode("", ""), false);
                hidden = obj.optBoolean(StringDecoder.decode("", ""), false);
                page = obj.optInt("page", 0);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized AppSettings2 getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings2(context);
        }
        return instance;
    }

    public final boolean isStarted() {
        return started;
    }

    public final boolean isAutoRun() {
        return autoRun;
    }

    public final boolean isSkipAds() {
        return skipAds;
    }

    public final boolean isRemindLater() {
        return remindLater;
    }

    public final boolean isCompact() {
        return compact;
    }

    public final void save() {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode("", ""), started);
            obj.put(StringDecoder.decode("", ""), count);
            obj.put(StringDecoder.decode("", ""), limit);
            obj.put(StringDecoder.decode("", ""), timeoutSeconds);
            obj.put(StringDecoder.decode("", ""), autoRun);
            obj.put(StringDecoder.decode("", ""), autoSave);
            obj.put(StringDecoder.decode("", ""), visible);
            obj.put(StringDecoder.decode("", ""), label);
            obj.put(StringDecoder.decode("", ""), vibrate);
            obj.put(StringDecoder.decode("", ""), sound);
            obj.put(StringDecoder.decode("", ""), debug);
            obj.put(StringDecoder.decode("", ""), intervalMillis);
            obj.put(StringDecoder.decode("", ""), maxAttempts);
            obj.put(StringDecoder.decode("", ""), showHints);
            obj.put(StringDecoder.decode("", ""), remindLater);
            obj.put(StringDecoder.decode("", ""), rated);
            obj.put(StringDecoder.decode("", ""), dismissed);
            obj.put(StringDecoder.decode("", ""), reviewed);
            obj.put(StringDecoder.decode("", ""), mode);
            obj.put(StringDecoder.decode("", ""), notify);
            obj.put(StringDecoder.decode("", ""), compact);
            obj.put(StringDecoder.decode("", ""), layout);
            obj.put(StringDecoder.decode("", ""), skipAds);
            obj.put(StringDecoder.decode("", ""), hidden);
            obj.put("page", page);
            prefs.edit().putString(storageKey, obj.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

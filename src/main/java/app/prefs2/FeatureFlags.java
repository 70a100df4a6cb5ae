package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.image.io.StringDecoder;
import app.storage.AppContextProvider;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import org.json.JSONObject;

public final class FeatureFlags {

    public static FeatureFlags instance;
    public SharedPreferences prefs;
    public final String storageKey = StringDecoder.decode("", "");


    public boolean enabled = true;
    public boolean firstRun = false;
    public boolean rated = false;
    public boolean shared = false;
    public boolean purchased = false;
    public boolean notified = false;
    public boolean dismissed = false;
    public boolean dark = false;
    public boolean soundOn = true;
    public boolean paid = false;
    public boolean showMergeDot = false;
    public boolean showSplitDot = false;
    public boolean showCompressDot = false;
    public boolean showWordDot = false;
    public boolean showLockDot = false;
    public boolean replacePaperEnabled = false;
    public boolean showBadgeKind15 = false;
    public boolean showBadgeKind16 = false;

    public FeatureFlags() {
        super();
        String tag = StringDecoder.decode("", "");
        try {
            prefs = AppContextProvider.getContext(PdfApplication.getAppContext(), tag).getSharedPreferences(tag, Context.MODE_PRIVATE);
        } catch (Exception e) {
            // the decoded values and the message are not used
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");

            e.getMessage();
            synchronized (SyncLock.class) {
            }

            e.printStackTrace();
        }
        try {
            String value = prefs.getString(storageKey, "");
            if (!TextUtils.isEmpty(value)) {
                JSONObject obj = new JSONObject(value);
                enabled = obj.optBoolean(StringDecoder.decode("", ""), true);
                firstRun = obj.optBoolean(StringDecoder.decode("", ""), false);
                rated = obj.optBoolean(StringDecoder.decode("", ""), false);
                shared = obj.optBoolean(StringDecoder.decode("", ""), false);
                purchased = obj.optBoolean(StringDecoder.decode("", ""), false);
                notified = obj.optBoolean(StringDecoder.decode("", ""), false);
                dismissed = obj.optBoolean(StringDecoder.decode("", ""), false);
                dark = obj.optBoolean(StringDecoder.decode("", ""), false);
                soundOn = obj.optBoolean(StringDecoder.decode("", ""), true);
                paid = obj.optBoolean("paid", false);
                showMergeDot = obj.optBoolean("showMergeDot", false);
                showSplitDot = obj.optBoolean("showSplitDot", false);
                showCompressDot = obj.optBoolean("showCompressDot", false);
                showWordDot = obj.optBoolean("showWordDot", false);
                showLockDot = obj.optBoolean("showLockDot", false);
                replacePaperEnabled = obj.optBoolean("replacePaperEnabled", false);
                showBadgeKind15 = obj.optBoolean("showBadgeKind15", false);
                showBadgeKind16 = obj.optBoolean("showBadgeKind16", false);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
        return instance;
    }

    public final void save() {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode("", ""), enabled);
            obj.put(StringDecoder.decode("", ""), firstRun);
            obj.put(StringDecoder.decode("", ""), rated);
            obj.put(StringDecoder.decode("", ""), shared);
            obj.put(StringDecoder.decode("", ""), purchased);
            obj.put(StringDecoder.decode("", ""), notified);
            obj.put(StringDecoder.decode("", ""), dismissed);
            obj.put(StringDecoder.decode("", ""), dark);
            obj.put(StringDecoder.decode("", ""), soundOn);
            obj.put("paid", paid);
            obj.put("showMergeDot", showMergeDot);
            obj.put("showSplitDot", showSplitDot);
            obj.put("showCompressDot", showCompressDot);
            obj.put("showWordDot", showWordDot);
            obj.put("showLockDot", showLockDot);
            obj.put("replacePaperEnabled", replacePaperEnabled);
            obj.put("showBadgeKind15", showBadgeKind15);
            obj.put("showBadgeKind16", showBadgeKind16);
            prefs.edit().putString(storageKey, obj.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

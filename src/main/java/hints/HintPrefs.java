/*
 * Keeps boolean flags in one lazily made singleton. The private constructor reads them from a JSON
 * string stored under one preference key, and save() writes every flag back as a new JSON object.
 * Callers change the public fields directly, and nothing is stored until save() runs. getInstance
 * is synchronized so the first call makes the only instance; the fields themselves have no lock.
 */
package hints;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

import org.json.JSONObject;

/**
 * Which one-time hints, tours and promos have been marked, kept as one JSON value in the app's
 * preferences. AppInitializer sets them on first run and after an update, then calls save().
 */
public final class HintPrefs {

    /**
     * These are the preferences file and the key of the JSON value. Renaming either makes every
     * flag read as false on the next start.
     */
    private static final String PREFS = "hint_prefs";
    private static final String KEY = "hints";

    private static HintPrefs instance;
    /**
     * Stays null when getting the preferences failed; save() then does nothing.
     */
    private SharedPreferences prefs;

    public boolean hintSeen;
    public boolean toolbarHint;
    public boolean gridHint;
    public boolean cropHint;
    public boolean signHint;
    public boolean watermarkHint;
    public boolean shareHint;
    public boolean zoomHint;
    public boolean importHint;
    public boolean exportHint;
    public boolean splashSeen;
    public boolean menuHint;
    public boolean sortHint;
    public boolean renameHint;
    public boolean reorderHint;
    public boolean promoSeen;
    public boolean bannerSeen;
    public boolean tourSeen;
    public boolean dialogSeen;
    public boolean upsellSeen;
    public boolean drawerHint;

    private HintPrefs() {
        try {
            prefs = PdfApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // An empty default means that on a first start the parse is skipped and every flag
            // stays false.
            String value = prefs.getString(KEY, "");
            if (!TextUtils.isEmpty(value)) {
                JSONObject obj = new JSONObject(value);
                // optBoolean gives false for a missing key, so a value saved before a flag existed
                // still loads.
                hintSeen = obj.optBoolean("hintSeen");
                toolbarHint = obj.optBoolean("toolbarHint");
                gridHint = obj.optBoolean("gridHint");
                cropHint = obj.optBoolean("cropHint");
                signHint = obj.optBoolean("signHint");
                watermarkHint = obj.optBoolean("watermarkHint");
                shareHint = obj.optBoolean("shareHint");
                zoomHint = obj.optBoolean("zoomHint");
                importHint = obj.optBoolean("importHint");
                exportHint = obj.optBoolean("exportHint");
                splashSeen = obj.optBoolean("splashSeen");
                menuHint = obj.optBoolean("menuHint");
                sortHint = obj.optBoolean("sortHint");
                renameHint = obj.optBoolean("renameHint");
                reorderHint = obj.optBoolean("reorderHint");
                promoSeen = obj.optBoolean("promoSeen");
                bannerSeen = obj.optBoolean("bannerSeen");
                tourSeen = obj.optBoolean("tourSeen");
                dialogSeen = obj.optBoolean("dialogSeen");
                upsellSeen = obj.optBoolean("upsellSeen");
                drawerHint = obj.optBoolean("drawerHint");
            }
        } catch (Exception e) {
            // A stored string that is not valid JSON is only logged and leaves every flag false.
            // prefs is already set by then, so the next save() overwrites the bad value.
            e.printStackTrace();
        }
    }

    public static synchronized HintPrefs getInstance() {
        if (instance == null) {
            instance = new HintPrefs();
        }
        return instance;
    }

    public final void save() {
        if (prefs == null) {
            return;
        }
        try {
            // The object is built afresh, so each save writes all flags and not just the changed
            // ones.
            JSONObject obj = new JSONObject();
            // These keys must match the ones read in the constructor, or a flag is lost on the
            // next start.
            obj.put("hintSeen", hintSeen);
            obj.put("toolbarHint", toolbarHint);
            obj.put("gridHint", gridHint);
            obj.put("cropHint", cropHint);
            obj.put("signHint", signHint);
            obj.put("watermarkHint", watermarkHint);
            obj.put("shareHint", shareHint);
            obj.put("zoomHint", zoomHint);
            obj.put("importHint", importHint);
            obj.put("exportHint", exportHint);
            obj.put("splashSeen", splashSeen);
            obj.put("menuHint", menuHint);
            obj.put("sortHint", sortHint);
            obj.put("renameHint", renameHint);
            obj.put("reorderHint", reorderHint);
            obj.put("promoSeen", promoSeen);
            obj.put("bannerSeen", bannerSeen);
            obj.put("tourSeen", tourSeen);
            obj.put("dialogSeen", dialogSeen);
            obj.put("upsellSeen", upsellSeen);
            obj.put("drawerHint", drawerHint);
            // apply() updates the in-memory preferences at once and writes to disk later without
            // blocking the caller.
            prefs.edit().putString(KEY, obj.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package app.background;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.prefs2.AppSettings2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

import java.io.Closeable;
import java.io.File;
import java.util.Locale;

/** Small helpers shared by the screens: logging, closing, mime types, ad unit ids, reader state. */
public class AppUtils implements Continuation {

    private static final String TAG = "AppUtils";
    /**
     * Every AdMob unit id starts with this prefix. ensureAdPubPrefix adds it when it is missing.
     */
    private static final String AD_PUB_PREFIX = "ca-app-pub-";

    /** Set once the reader's search may highlight pages. */
    public static boolean sFlag;

    /** Page (or time) the reader last saved; -1 when none. */
    public static long lastUpdateMillis = -1;

    /**
     * Leaves kind at 0.
     */
    protected AppUtils() {
    }

    /** Which role this instance plays where one is handed on as a value: ListScreen's utils; 4: the continuation that ends a queued task chain with no result. */
    public int kind;

    public AppUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Used as a continuation, this ends the chain. The previous task's result is dropped and the
     * resulting task completes with null.
     */
    @Override
    public Object then(Task task) {
        return null;
    }

    public static void log(String message) {
        // A null message is logged as an empty one.
        Log.d(TAG, message == null ? "" : message);
    }

    /** Adds the message to the crash report log; without Firebase it goes to the plain log. */
    public static void logToCrashlytics(String message) {
        String text = message == null ? "" : message;
        // getInstance throws IllegalStateException when Firebase was not initialised in this
        // process. The text then still reaches logcat.
        try {
            FirebaseCrashlytics.getInstance().log(text);
        } catch (IllegalStateException noFirebase) {
            Log.w(TAG, text);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is ignored, so a stream that never opened can be passed as it is.
        if (closeable == null) {
            return;
        }
        // Any failure of close is swallowed, so a close in a finally block cannot hide an earlier
        // exception.
        try {
            closeable.close();
        } catch (Exception ignored) {
            // nothing to do
        }
    }

    public static boolean isMainLooperAvailable() {
        return Looper.getMainLooper() != null;
    }

    /** Mime type from the file's extension; empty when unknown. */
    public static String getMimeTypeFromFile(File file) {
        if (file == null) {
            return "";
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // No dot, or a trailing dot as in "scan.", means there is no extension.
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        // Lower-cased with ROOT so that "SCAN.JPG" gives "jpg" in every locale.
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        // Null for an extension the platform does not know; the caller gets "" instead.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "" : type;
    }

    /** An animated drawable that NavRequest hands over stays as it is: its frames are not transformed. */
    public com.bumptech.glide.load.engine.Resource<android.graphics.drawable.Drawable> transform(
            com.bumptech.glide.load.engine.Resource<android.graphics.drawable.Drawable> resource,
            com.bumptech.glide.load.Options options) {
        return resource;
    }

    /** Label of a page orientation mode of the PDF settings: 1 portrait, 2 landscape, any other follows each image. */
    public static String getLabelForIndex(int index, Context context) {
        // 0, negative and other values all give the auto label.
        int resId;
        switch (index) {
            case 1:
                resId = R.string.pdf_settings_orientation_portrait;
                break;
            case 2:
                resId = R.string.pdf_settings_orientation_landscape;
                break;
            default:
                resId = R.string.pdf_settings_orientation_auto;
                break;
        }
        return context.getString(resId);
    }

    /**
     * The entries of the JSON array adTypes that start with one of the prefixes of the given list
     * (separated by commas or spaces), as a JSON array again; adTypes as it is when it is no array.
     */
    public static String filterAdPrefixes(String prefixes, String adTypes) {
        // With nothing to filter by, or nothing to filter, the input comes back unchanged, null
        // included.
        if (TextUtils.isEmpty(prefixes) || TextUtils.isEmpty(adTypes)) {
            return adTypes;
        }
        try {
            org.json.JSONArray all = new org.json.JSONArray(adTypes);
            org.json.JSONArray kept = new org.json.JSONArray();
            // Trimmed first so that leading spaces give no empty first entry. Empty entries from a
            // leading comma are skipped below. For example, "native, banner" gives ["native",
            // "banner"].
            String[] wanted = prefixes.trim().split("[,\\s]+");
            for (int i = 0; i < all.length(); i++) {
                String type = all.getString(i);
                for (String prefix : wanted) {
                    if (!prefix.isEmpty() && type.startsWith(prefix)) {
                        // break adds a type that matches two prefixes only once.
                        kept.put(type);
                        break;
                    }
                }
            }
            // Keeps the order of adTypes. For example, ["native_small","video","banner"] with
            // prefixes "native, banner" gives ["native_small","banner"].
            return kept.toString();
        } catch (org.json.JSONException e) {
            // When adTypes is not a JSON array, it comes back unchanged.
            return adTypes;
        }
    }

    /** Ads are shown to users who have not bought the pro version (settings not read yet: not bought). */
    public static boolean shouldShowAds() {
        AppSettings2 settings = AppSettings2.instance;
        // Settings not loaded yet count as not pro, so ads show until the settings say otherwise.
        return settings == null || !settings.isPro;
    }

    /** An AdMob unit id written without its publisher prefix gets it; empty stays empty. */
    public static String ensureAdPubPrefix(String unitId) {
        // Null and empty come back as they are. An id without the prefix such as "1234/5678"
        // becomes "ca-app-pub-1234/5678".
        if (TextUtils.isEmpty(unitId) || unitId.startsWith(AD_PUB_PREFIX)) {
            return unitId;
        }
        return AD_PUB_PREFIX + unitId;
    }
}

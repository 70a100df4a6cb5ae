package scanprefs;

import android.content.Context;
import android.content.SharedPreferences;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

/**
 * Remembers whether the picker has started a media scan: scanState is 0 until the first scan,
 * then 1, kept in the app's preferences across launches.
 */
public final class ScanPreferences {

    private static final String PREFS_NAME = "scan_preferences";
    private static final String KEY_SCAN_STATE = "scan_state";

    private static ScanPreferences instance;

    private final SharedPreferences prefs;

    public int scanState;

    private ScanPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Read once at creation. After that, changes live only in scanState until persist is
        // called.
        scanState = prefs.getInt(KEY_SCAN_STATE, 0);
    }

    public static synchronized ScanPreferences getInstance() {
        if (instance == null) {
            // Created on the first call, from PdfApplication's context.
            instance = new ScanPreferences(PdfApplication.getAppContext());
        }
        return instance;
    }

    public void persist() {
        // apply writes in the background, while the value in memory is current at once.
        prefs.edit().putInt(KEY_SCAN_STATE, scanState).apply();
    }
}

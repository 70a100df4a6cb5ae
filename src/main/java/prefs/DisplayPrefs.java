/*
 * Keeps one in-memory darkMode flag, loaded from the "display_prefs" preferences on the first
 * getInstance (false if it was never saved). Callers change the field and call save, which writes
 * it back asynchronously.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

/** A display flag of the file menu (darkMode), kept in the app's preferences. */
public final class DisplayPrefs {

    private static final String PREFS = "display_prefs";

    private static DisplayPrefs instance;
    private final SharedPreferences prefs;

    public boolean darkMode;

    private DisplayPrefs() {
        // The application context must exist before the first getInstance.
        prefs = PdfApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        darkMode = prefs.getBoolean("darkMode", false);
    }

    public static synchronized DisplayPrefs getInstance() {
        if (instance == null) {
            instance = new DisplayPrefs();
        }
        return instance;
    }

    public void save() {
        prefs.edit().putBoolean("darkMode", darkMode).apply();
    }
}

package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

/**
 * The intro state of the loading dialog, kept in the app's preferences: 0 before the dialog's
 * loading animation first showed, 1 once it showed, 2 once the static fallback showed.
 */
public final class AppState {

    private static final String PREFS = "app_state";

    private static AppState instance;
    private final SharedPreferences prefs;

    public int introState;

    private AppState() {
        // The app context must be available before the first getInstance.
        prefs = PdfApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The state is read once here; later changes stay in the field until save.
        introState = prefs.getInt("introState", 0);
    }

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public void save() {
        // apply returns at once and writes to disk in the background.
        prefs.edit().putInt("introState", introState).apply();
    }
}

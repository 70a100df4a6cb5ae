package state;

import android.content.SharedPreferences;

import app.file.scan.PrefsCache;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

/**
 * The Files tab's state for the home screen: whether its icon was shown and clicked for the first
 * time yet (kept in the app's preferences) and whether the tab is active now (this run only).
 */
public final class FilesTabState {

    private static final String KEY_FIRST_SHOW = "files_tab_first_show";
    private static final String KEY_FIRST_CLICK = "files_tab_first_click";

    private static FilesTabState instance;

    public boolean firstShow = true;
    public boolean firstClick = true;
    public boolean active;

    /**
     * Read once, when the instance is made. Preference changes made later elsewhere are not read
     * back.
     */
    private FilesTabState() {
        SharedPreferences prefs = prefs();
        // With no app context both flags keep their default of true.
        if (prefs != null) {
            firstShow = prefs.getBoolean(KEY_FIRST_SHOW, true);
            firstClick = prefs.getBoolean(KEY_FIRST_CLICK, true);
        }
    }

    public static synchronized FilesTabState getInstance() {
        if (instance == null) {
            instance = new FilesTabState();
        }
        return instance;
    }

    public void save() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply() writes in the background. active is not saved; it lasts for this run only.
            prefs.edit().putBoolean(KEY_FIRST_SHOW, firstShow).putBoolean(KEY_FIRST_CLICK, firstClick).apply();
        }
    }

    private static SharedPreferences prefs() {
        return PdfApplication.getAppContext() == null ? null : PrefsCache.getPrefs(PdfApplication.getAppContext());
    }
}

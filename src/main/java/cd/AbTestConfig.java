package cd;

import android.content.Context;
import android.content.SharedPreferences;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

/**
 * The A/B test setting of the launch statistics: the user's group (1 is group "b", anything else
 * group "a") and whether the statistics are switched off. Read once from the app's preferences;
 * group 0 and enabled when nothing is stored.
 */
public final class AbTestConfig {

    private static final String PREFS = "ab_test";

    private static AbTestConfig instance;

    public int group;
    public boolean disabled;

    private AbTestConfig() {
        // Read once, at the first getInstance call; later changes to these preferences are not
        // seen here.
        SharedPreferences prefs = PdfApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        group = prefs.getInt("group", 0);
        disabled = prefs.getBoolean("disabled", false);
    }

    public static synchronized AbTestConfig getInstance() {
        // Class-locked, so concurrent first calls build only one instance.
        if (instance == null) {
            instance = new AbTestConfig();
        }
        return instance;
    }
}

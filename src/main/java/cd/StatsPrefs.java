package cd;

import android.content.Context;
import android.content.SharedPreferences;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

/**
 * Open and view counters of the launch statistics (user type, open count, install and last open
 * time, which day milestones were reported), kept in their own preferences file. Fields are read
 * when the instance is made; save() writes them all back. The event key of each day milestone is
 * stored under "day_N" straight through prefs.
 */
public final class StatsPrefs {

    private static final String PREFS = "stats_prefs";

    private static StatsPrefs instance;

    public final SharedPreferences prefs;

    public boolean fileOpenedInSession;
    /** -1 for a user never seen before, 0 new, 1 old. */
    public int userType;
    public int viewFileCount;
    public int openCount;
    public long newUserTime;
    public long installTime;
    public long lastOpenTime;
    public String reportedDays;

    /**
     * Every field is read once here, so later writes to the file by others are not seen by this
     * instance.
     */
    private StatsPrefs() {
        prefs = PdfApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        fileOpenedInSession = prefs.getBoolean("fileOpenedInSession", false);
        userType = prefs.getInt("userType", -1);
        viewFileCount = prefs.getInt("viewFileCount", 0);
        openCount = prefs.getInt("openCount", 0);
        newUserTime = prefs.getLong("newUserTime", 0L);
        installTime = prefs.getLong("installTime", 0L);
        lastOpenTime = prefs.getLong("lastOpenTime", 0L);
        reportedDays = prefs.getString("reportedDays", "");
    }

    /**
     * Class-locked, so concurrent first calls share one instance and one read of the file.
     */
    public static synchronized StatsPrefs getInstance() {
        if (instance == null) {
            instance = new StatsPrefs();
        }
        return instance;
    }

    /** The event key stored for the given day milestone, or "" when none was stored. */
    public String getDayEvent(int day) {
        // Read from prefs on each call, not cached, so it reflects "day_N" writes made elsewhere.
        return prefs.getString("day_" + day, "");
    }

    /**
     * apply() writes in the background: the fields are current at once, the file only later.
     */
    public synchronized void save() {
        // Every field is written, so values changed in the file elsewhere are replaced by this
        // instance's.
        prefs.edit()
                .putBoolean("fileOpenedInSession", fileOpenedInSession)
                .putInt("userType", userType)
                .putInt("viewFileCount", viewFileCount)
                .putInt("openCount", openCount)
                .putLong("newUserTime", newUserTime)
                .putLong("installTime", installTime)
                .putLong("lastOpenTime", lastOpenTime)
                .putString("reportedDays", reportedDays)
                .apply();
    }
}

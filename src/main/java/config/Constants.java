package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

/** The app's shared settings file, reached from places that hold no context. */
public final class Constants {
    private static Constants instance;

    /**
     * Made on first use, one per process. Synchronized so that two threads cannot both create it.
     */
    public static synchronized Constants getInstance() {
        if (instance == null) {
            instance = new Constants();
        }
        return instance;
    }

    /** The app's default preferences; null before the application exists. */
    public SharedPreferences getPreferences() {
        // Callers must handle null: early in start-up the application context may not exist yet.
        Context context = PdfApplication.getAppContext();
        return context == null ? null : PreferenceManager.getDefaultSharedPreferences(context);
    }
}

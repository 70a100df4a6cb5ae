package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

/**
 * The file menu's one-time prompts, kept in the app's preferences: pendingPrompt (the item's
 * prompt still shows) and queuePending (the convert queue's prompt still shows). The menu clears
 * them once the user took the item.
 */
public final class PromptPrefs {

    private static final String PREFS = "prompt_prefs";

    private static PromptPrefs instance;
    private final SharedPreferences prefs;

    public boolean pendingPrompt;
    public boolean queuePending;

    private PromptPrefs() {
        prefs = PdfApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Both prompts default to true, so a first launch shows both.
        pendingPrompt = prefs.getBoolean("pendingPrompt", true);
        queuePending = prefs.getBoolean("queuePending", true);
    }

    public static synchronized PromptPrefs getInstance() {
        if (instance == null) {
            instance = new PromptPrefs();
        }
        return instance;
    }

    public void save() {
        // Both flags are written in one edit, so they are stored together.
        prefs.edit()
                .putBoolean("pendingPrompt", pendingPrompt)
                .putBoolean("queuePending", queuePending)
                .apply();
    }
}

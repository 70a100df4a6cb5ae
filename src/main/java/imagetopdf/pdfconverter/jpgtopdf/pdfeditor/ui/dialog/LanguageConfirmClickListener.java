/*
 * Applies the language chosen in LanguageDialog and restarts the app's entry screen. It compares
 * the choice with the stored language index (default -1 when none is stored) to decide whether to
 * log an analytics event. It then zeroes the stored update interval, saves the choice through
 * LocaleMapper and init, and posts a RootAppFinishEvent on the EventBus. Finally it starts
 * MainActivity, dismisses the dialog and finishes the SettingActivity. Saving happens before the
 * restart, so the new screen starts with the new locale already stored and applied.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.analytics.AnalyticsEvents;
import remote.RemoteConfig;
import org.greenrobot.eventbus.EventBus;
import events.RootAppFinishEvent;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SettingActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleMapper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PrefsStore;

/**
 * Applies the selected language: logs an event when it differs from the stored value, resets the
 * update interval, saves the selection, restarts MainActivity and finishes the SettingActivity.
 */
public final class LanguageConfirmClickListener implements View.OnClickListener {

    public final LanguageDialog dialog;

    public LanguageConfirmClickListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LanguageDialog d = dialog;
        int selected = d.selected;
        SettingActivity activity = d.activity;

        // Log event if the selection differs from the stored value
        int currentLang = PrefsStore.getResourceInstance(activity)
                .getInt(-1, StringDecoder.decode("GGVKXzJfJGU1XxZhW2cNYSZl", "czj9VOGw"));
        // Because a missing value reads as -1, the first choice ever made always counts as a
        // change and is logged.
        if (currentLang != selected) {
            String key = StringDecoder.decode("P28cZSdsLm40dTlnPV8XaFNuIGU=", "VAPaNPIj");
            String value = StringDecoder.decode("AW8lZRdsFG4QdSVnC19TaCtuPmU=", "I2z1tNAI");
            AnalyticsEvents.logEventU(activity, key, value);
        }

        // Reset the stored update interval
        RemoteConfig.getPrefs(activity).edit().putInt("update_interval", 0).apply();

        // Persist and apply the selected locale
        LocaleMapper.saveSelection(selected, activity);
        // init writes the index under a second key and reapplies the locale to the application
        // context. Both happen before MainActivity starts below.
        init(activity, selected);

        // Restart the entry activity with a root-finish event
        Activity parent = dialog.activity;
        String tag = StringDecoder.decode("D2g2bi9lVWwWbiN1D2dl", "khKlAw2d");
        // A null activity skips the finish event and the restart, but the dialog is still
        // dismissed.
        if (parent != null) {
            // The finish event is posted before MainActivity starts, so screens subscribed to it
            // can close while the new one opens.
            EventBus.getDefault().post(new RootAppFinishEvent());
            Intent intent = new Intent(parent, MainActivity.class);
            intent.putExtra(StringDecoder.decode("DWMjaSdu", "NC2rXTBR"), tag);
            parent.startActivity(intent);
        }

        dialog.dismiss();
        dialog.activity.finish();
    }

    /**
     * Errors from the store or from applying the locale are printed and swallowed, so the confirm
     * flow goes on regardless.
     */
    private static void init(Context context, int index) {
        try {
            SharedPreferences prefs = PrefsStore.getResourceInstance(context).prefs;
            if (prefs != null) {
                // commit writes synchronously, so the value is on disk before MainActivity is
                // launched.
                prefs.edit().putInt("res_d_key_language", index).commit();
            }
            Context appContext = PdfApplication.getAppContext();
            if (appContext != null) {
                LocaleManager.applyLocale(appContext, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

package app.config;

import android.content.Context;

import app.prefs2.AppSettings2;

/** What the image picker is started with. */
public final class PickerConfig {

    private PickerConfig() {
    }

    /** How many images the picker lets one select: the limit kept in the app's settings (1000 unless changed). */
    public static int getSelectionLimit(Context context) {
        // Read from the settings at each call rather than kept here.
        return AppSettings2.getInstance(context).limit;
    }
}

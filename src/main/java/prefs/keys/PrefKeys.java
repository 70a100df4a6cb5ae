package prefs.keys;

import app.image.io.StringDecoder;

public final class PrefKeys {
    public static final String PREF_KEY_PRIMARY;
    public static final String PREF_KEY_SECONDARY;

    static {
        PREF_KEY_PRIMARY = StringDecoder.decode("", "");
        PREF_KEY_SECONDARY = StringDecoder.decode("", "");
    }
}

package prefs.keys;

import app.image.io.StringDecoder;

public final class PrefKeys {
    public static final String PREF_KEY_PRIMARY;
    public static final String PREF_KEY_SECONDARY;
    /** Int flag: 1 once an imported file may be opened with the ad after it. */
    public static final String openCountKey;

    static {
        PREF_KEY_PRIMARY = StringDecoder.decode("", "");
        PREF_KEY_SECONDARY = StringDecoder.decode("", "");
        openCountKey = StringDecoder.decode("", "");
    }
}

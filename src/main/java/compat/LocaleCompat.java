package compat;

import android.os.LocaleList;

import java.util.Locale;

/**
 * LocaleList helpers (API 24+): the first locale of a list, and the default list.
 */
public final class LocaleCompat {

    private LocaleCompat() {
    }

    /** The first locale of the list, or null when the list is empty. */
    public static Locale firstLocale(LocaleList list) {
        // A null or empty list gives null, so callers must check.
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Same answer as firstLocale.
     */
    public static Locale getFirst(LocaleList list) {
        return firstLocale(list);
    }

    public static LocaleList getDefaultList() {
        // LocaleList needs API 24, like the rest of this class.
        return LocaleList.getDefault();
    }
}

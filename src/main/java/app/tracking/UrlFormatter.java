package app.tracking;

import android.text.TextUtils;

/** Makes an ad's click link ready to open. */
public final class UrlFormatter {
    /**
     * Never instantiated: it only holds the static format method.
     */
    private UrlFormatter() {
    }

    /**
     * The link without surrounding blanks; with trimSpaces false it is handed back as given. Null
     * when there is no link.
     */
    public static String format(String url, boolean trimSpaces) {
        if (url == null) {
            return null;
        }
        String link = trimSpaces ? url.trim() : url;
        // A link that is empty, or only blanks once trimmed, counts as no link and gives null.
        return TextUtils.isEmpty(link) ? null : link;
    }
}

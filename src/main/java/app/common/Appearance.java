package app.common;

import display.AdDisplay;

/** Ends the description text of an ad display: the builder's text followed by the ad id. */
public final class Appearance {
    private Appearance() {
    }

    /**
     * Appends to the caller's builder itself, so it holds the full text afterwards.
     */
    public static String appendCleaned(String adId, StringBuilder builder) {
        builder.append(AdDisplay.formatTag(adId));
        return builder.toString();
    }
}

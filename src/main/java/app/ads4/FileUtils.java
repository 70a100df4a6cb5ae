/*
 * An AdMob display whose description is "Admob", then '@', then AdDisplay.formatTag's text.
 */
package app.ads4;

import display.AdDisplay;

public final class FileUtils extends AdDisplay {
    public final String adTag;

    public FileUtils() {
        adTag = "Admob";
    }

    @Override
    public final String description() {
        return adTag + '@' + AdDisplay.formatTag("");
    }
}

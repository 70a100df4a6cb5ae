/*
 * An AdMob banner display whose description is "AdmobBanner", '@' and AdDisplay.formatTag's text.
 */
package app.ads4;

import display.AdDisplay;

public final class HierarchyChangeListener extends AdDisplay {
    public final String adTag;

    public HierarchyChangeListener() {
        adTag = "AdmobBanner";
    }

    @Override
    public final String description() {
        return adTag + '@' + AdDisplay.formatTag("");
    }
}

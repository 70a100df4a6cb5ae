package ads;

import display.AdDisplay;

public final class AppOpenAdManager extends AdDisplay {
    public final String tag;

    public AppOpenAdManager() {
        this.tag = "PangleAppOpen";
    }

    @Override
    public String description() {
        return this.tag + "@" + AdDisplay.formatTag("");
    }
}

package ads;

import app.mediation.ExitAdLoader;
import display.AdDisplay;

public final class HierarchyChangeListener extends AdDisplay {
    public final String tag;
    /** The exit loader's listener of the card under way; null once cleared. */
    public ExitAdLoader.ExitAdListener callback;

    public HierarchyChangeListener() {
        this.tag = "PangleNativeAd";
    }

    @Override
    public String description() {
        return this.tag + "@" + AdDisplay.formatTag("");
    }
}

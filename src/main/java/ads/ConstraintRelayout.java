package ads;

import display.AdDisplay;

public final class ConstraintRelayout extends AdDisplay {
    public final String tag;

    public ConstraintRelayout() {
        this.tag = "PangleBanner";
    }

    @Override
    public String description() {
        return this.tag + "@" + AdDisplay.formatTag("");
    }
}

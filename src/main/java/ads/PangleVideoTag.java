package ads;

import display.AdDisplay;

public final class PangleVideoTag extends AdDisplay {
    public final String tag;

    public PangleVideoTag() {
        this.tag = "PangleVideo";
    }

    @Override
    public String description() {
        return this.tag + "@" + AdDisplay.formatTag("");
    }
}

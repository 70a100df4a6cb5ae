package ads;

import display.AdDisplay;

public final class BitmapCallback extends AdDisplay {
    public final String tag;

    public BitmapCallback() {
        this.tag = "PangleFullScreen";
    }

    @Override
    public String description() {
        return this.tag + "@" + AdDisplay.formatTag("");
    }
}

package app.ads4;

import display.AdDisplay;

public final class VideoAdManagerTag extends AdDisplay {
    public final String adTag;

    public VideoAdManagerTag() {
        adTag = "AdManagerVideo";
    }

    @Override
    public final String description() {
        return adTag + '@' + AdDisplay.formatTag("");
    }
}

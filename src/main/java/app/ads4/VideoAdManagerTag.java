package app.ads4;

import app.adbase.AdAdapter;
import app.adbase.AdDisplay;

public final class VideoAdManagerTag extends AdAdapter {
    public final String adTag;

    public VideoAdManagerTag() {
        adTag = "AdManagerVideo";
    }

    @Override
    public final String getTag() {
        return adTag + '@' + AdDisplay.formatTag("");
    }
}

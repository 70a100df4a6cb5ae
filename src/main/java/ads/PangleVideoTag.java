package ads;

import app.ads.base.AdDisplay;
import app.ads.base.BaseSource;

public final class PangleVideoTag extends BaseSource {
    public final String tag;

    public PangleVideoTag() {
        this.tag = "PangleVideo";
    }

    @Override
    public String getCacheKey() {
        return this.tag + "@" + AdDisplay.buildKey("");
    }
}

package banners;

import payloads.Payload;

/** The texts of an app-wall banner and the payload it carries. */
public class BannerSource {
    public String title;
    public String subtitle;
    public Payload payload;

    /**
     * Returns the field as it is: null when no subtitle was set.
     */
    public String getSubtitle() {
        return subtitle;
    }
}

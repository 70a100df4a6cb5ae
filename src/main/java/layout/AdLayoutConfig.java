package layout;

/**
 * Settings the ad loaders pass along with a batch of ad requests: the layout that native and
 * banner ads are shown in. A layoutId of 0 means no layout is given, and the requests carry none.
 */
public class AdLayoutConfig {
    /**
     * Defaults to 0, so a fresh config gives no layout.
     */
    public int layoutId;
}

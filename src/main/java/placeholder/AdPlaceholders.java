package placeholder;

import display.AdDisplay;

/**
 * The adapters of the placeholder entries that close the native and banner lists (order "n",
 * chosen by the token "s"): they load nothing of their own, so a slot that reaches them hears
 * "no ad".
 */
public final class AdPlaceholders {
    /**
     * These are the nested classes' full names, e.g.
     * "placeholder.AdPlaceholders$NativePlaceholder".
     */
    public static final String nativeAdapter = NativePlaceholder.class.getName();
    public static final String bannerAdapter = BannerPlaceholder.class.getName();

    private AdPlaceholders() {
    }

    /**
     * Only the description is overridden; everything else comes from AdDisplay.
     */
    public static final class NativePlaceholder extends AdDisplay {
        @Override
        public String description() {
            return "PlaceholderNative@";
        }
    }

    public static final class BannerPlaceholder extends AdDisplay {
        @Override
        public String description() {
            return "PlaceholderBanner@";
        }
    }
}

package constants;

import ads.PangleInitializer;

/** The banner and native adapter class names that sound entries are requested with (as AdConfigHelper.addAdEntry). */
public final class Constants {
    /**
     * Both values are taken from PangleInitializer, so both places always name the same adapter
     * classes.
     */
    public static final String PRIMARY = PangleInitializer.BANNER_CLASS_NAME;
    public static final String SECONDARY = PangleInitializer.NATIVE_CLASS_NAME;

    private Constants() {
    }
}

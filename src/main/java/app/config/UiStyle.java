/*
 * Static style values set in a static block but left non-final, so any code may overwrite them;
 * accentColor and borderColor start equal.
 */
package app.config;

public final class UiStyle {
    public static int primaryColor;
    public static int accentColor;
    public static int borderColor;
    public static Boolean hasShadow;
    public static int paddingSmall;
    public static int paddingLarge;

    static {
        primaryColor = -3091497;
        accentColor = -767951;
        borderColor = -767951;
        hasShadow = Boolean.valueOf(false);
        paddingSmall = 8;
        paddingLarge = 12;
    }
}

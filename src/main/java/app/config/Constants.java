/*
 * Holds process-wide static values: scale factors that are fixed once computed, and non-final
 * fields that any code can read and overwrite as shared state. The static block assigns every
 * field on class initialization.
 */
package app.config;

public final class Constants {
    public static final float ptToPxScale;
    public static final float pxToPtScale;
    public static final float marginScale;
    public static final float thumbnailSize;
    public static final float defaultPageWidth;
    public static int currentPage;
    public static int stepCount;
    public static int selectedIndex;
    public static boolean isLoading;
    public static boolean initialized;
    public static int timeoutMs;
    public static boolean enabled;
    public static float threshold;
    public static double zoomLevel;
    public static double rotation;

    static {
        ptToPxScale = 96.0f / 72.0f;           // 1.333f
        // This is the reciprocal of ptToPxScale, so scaling by one and then the other gives back
        // the input within float rounding, e.g. 15 * 1.333 * 0.75 = 15.
        pxToPtScale = 72.0f / 96.0f;           // 0.75f
        marginScale = 0.05f * ptToPxScale;     // 0.067f
        thumbnailSize = 20.0f * pxToPtScale;   // 15.0f
        defaultPageWidth = 21.0f * ptToPxScale; // 28.0f
        currentPage = 1;
        stepCount = 20;
        selectedIndex = 0;
        isLoading = false;
        initialized = false;
        timeoutMs = 30000;
        enabled = false;
        threshold = 0.1f;
        zoomLevel = 0.0;
        rotation = 0.0;
    }
}

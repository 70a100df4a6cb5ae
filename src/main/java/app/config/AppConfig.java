package app.config;

/**
 * State that the document viewer and the office-to-PDF conversion share while they run: whether a
 * conversion is loading, the page area's width and height, the viewer's zoom, the gesture timeout and
 * the thumbnail scale.
 */
public final class AppConfig {

    /** A document conversion is under way; shape fills are drawn only then. */
    public static volatile boolean isLoading;

    /** Width (zoomLevel) and height (rotation) of the area pages are laid out in, in pixels. */
    public static int zoomLevel;
    public static int rotation;

    /** The page list's zoom as last laid out. */
    public static float threshold = 1.0f;

    /** Time budget of the viewer's gestures, in milliseconds; 10000 is scale 1. */
    public static int timeoutMs = 10000;

    /** Scale of a thumbnail against its host's size. */
    public static double thumbnailSize = 1.0d;

    /**
     * There are no instances; all fields are static and shared by the whole process. Only
     * isLoading is volatile; the other fields carry no visibility guarantee between threads.
     */
    private AppConfig() {
    }
}

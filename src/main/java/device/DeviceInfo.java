package device;

import android.content.Context;
import android.os.Build;

/*
 * Facts about the device that the screens and dialogs ask for when they lay out their system bars.
 */
public final class DeviceInfo {
    /** The device model, as Build.MODEL. */
    public static final String model = Build.MODEL == null ? "" : Build.MODEL;

    /*
     * The same edge-to-edge check under the name the reader screens read as a field: where it is
     * true they go edge-to-edge and pad by the navigation bar; else they take the older bar flags.
     */
    public static final boolean isPhone = Build.VERSION.SDK_INT >= 35;

    private DeviceInfo() {
    }

    /** Edge-to-edge is in force (Android 15, API 35, and later): the app draws under the bars. */
    public static boolean isSupported() {
        // API 35 is Android 15. The isPhone field repeats this check, so a change to the threshold
        // must be made in both places.
        return Build.VERSION.SDK_INT >= 35;
    }

    /** Whether views must pad themselves by the system bar insets (edge-to-edge is in force). */
    public static boolean shouldApplyInsets() {
        // This method and every alias below only forward isSupported(), so a threshold change
        // moves them all at once.
        return isSupported();
    }

    /*
     * The screens ask the edge-to-edge check under these names too: each answers isSupported().
     * Where it is true the window draws under the bars, so the views pad themselves by the
     * navigation bar / cutout insets and tint the navigation bar themselves.
     */
    public static boolean isEdgeToEdge() {
        return isSupported();
    }

    public static boolean isEdgeToEdgeEnabled() {
        return isSupported();
    }

    public static boolean useEdgeToEdge() {
        return isSupported();
    }

    public static boolean isEnabled() {
        return isSupported();
    }

    public static boolean prefersViewInsets() {
        return isSupported();
    }

    public static boolean hasNavBar() {
        return isSupported();
    }

    public static boolean hasNavigationBar() {
        return isSupported();
    }

    public static boolean shouldTintNavigationBar() {
        return isSupported();
    }

    public static boolean isNotchScreen() {
        return isSupported();
    }

    /** Before edge-to-edge (below API 35): the screens set the older bar flags themselves. */
    public static boolean isLegacyDevice() {
        // This is always the opposite of every alias above.
        return !isSupported();
    }

    /** dp to whole pixels at the screen density of the context. */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.625 is 26.25, plus 0.5
        // gives 26.75, which becomes 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

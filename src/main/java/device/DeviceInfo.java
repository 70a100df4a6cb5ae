package device;

import android.os.Build;

/*
 * Facts about the device that the screens and dialogs ask for when they lay out their system bars.
 */
public final class DeviceInfo {
    /** The device model, as Build.MODEL. */
    public static final String model = Build.MODEL == null ? "" : Build.MODEL;

    private DeviceInfo() {
    }

    /** Edge-to-edge is in force (Android 15, API 35, and later): the app draws under the bars. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 35;
    }

    /** Whether views must pad themselves by the system bar insets (edge-to-edge is in force). */
    public static boolean shouldApplyInsets() {
        return isSupported();
    }
}

package device;

import android.app.ActivityManager;
import android.content.Context;

import remote.RemoteConfig;

/**
 * What the device's memory allows (heavy screens and ads want enough free memory), and the ad and
 * layout switches that go with it, read from RemoteConfig (which answers its defaults).
 */
public final class MemoryUtil {

    /**
     * Null until the first read. After that only an explicit init reads it again, so lowMemory is
     * the state at that read.
     */
    private static ActivityManager.MemoryInfo memoryInfo;

    private MemoryUtil() {
    }

    /** Reads the device's memory state once; the other calls read it again when it is missing. */
    public static void init(Context context) {
        memoryInfo = readMemory(context);
    }

    private static ActivityManager.MemoryInfo readMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager the info keeps its unset fields: lowMemory false and totalMem
        // 0, so memory counts as ok.
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        return info;
    }

    private static ActivityManager.MemoryInfo info(Context context) {
        if (memoryInfo == null) {
            init(context);
        }
        return memoryInfo;
    }

    /**
     * The largest total size of files one job may take: the device's total memory when it was read
     * (init), else the most memory this app's heap may grow to.
     */
    public static long getMaxFileSize() {
        // This does not call init. Before init, or with totalMem 0, it falls back to the heap
        // limit.
        if (memoryInfo != null && memoryInfo.totalMem > 0) {
            return memoryInfo.totalMem;
        }
        return Runtime.getRuntime().maxMemory();
    }

    /** The system reports low memory. */
    public static boolean isLowMemory(Context context) {
        return info(context).lowMemory;
    }

    public static boolean isMemoryOk(Context context) {
        return !isLowMemory(context);
    }

    /** Which home layout to show: 0 = a (files), 1 = b (image reader). */
    public static int getVariant(Context context) {
        // Text that is not a whole number gives 0 (layout a). Other numbers pass through
        // unchecked.
        return parseInt(RemoteConfig.getString("home_files_variant", "0"), 0);
    }

    public static boolean isAdEnabled(Context context) {
        // Ads need both the switch at "1" and memory not low. Any other text turns them off.
        return "1".equals(RemoteConfig.getString("ad_enable", "1")) && isMemoryOk(context);
    }

    public static boolean isNativeAdEnabled(Context context) {
        return "1".equals(RemoteConfig.getString("native_ad_enable", "1")) && isMemoryOk(context);
    }

    public static boolean isHomeAdEnabled(Context context) {
        return "1".equals(RemoteConfig.getString("home_ad_enable", "1")) && isMemoryOk(context);
    }

    /** How long a shown ad stays before a new one is loaded, in milliseconds. */
    public static long getAdRefreshInterval(Context context) {
        // Text that is not a number falls back to 30000 ms (30 seconds).
        return parseLong(RemoteConfig.getString("ad_refresh_interval", "30000"), 30000L);
    }

    /** How long a loaded ad may wait unshown, in milliseconds (an hour). */
    public static long getAdExpireTime(Context context) {
        return parseLong(RemoteConfig.getString("ad_expire_time", "3600000"), 3600000L);
    }

    /**
     * Null or non-numeric text throws NumberFormatException, which gives the fallback.
     */
    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long parseLong(String value, long fallback) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

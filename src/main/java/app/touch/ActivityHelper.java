/*
 * Two static helpers: one builds a DelegateLastClassLoader over a dex path with the given parent,
 * the other lets an InMobiAdActivity show over the lock screen.
 */
package app.touch;

import com.inmobi.ads.rendering.InMobiAdActivity;

import dalvik.system.DelegateLastClassLoader;

public final class ActivityHelper {

    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void showOverLockScreen(InMobiAdActivity activity) {
        activity.setShowWhenLocked(true);
    }

}

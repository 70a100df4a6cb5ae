package multidex;

import android.content.Context;

import java.io.File;

/**
 * Secondary-dex installer of the application. The runtime (ART, API 21+) loads every dex of the
 * APK itself, so installing only checks the APK is there and marks the installer done.
 */
public final class MultiDexInstaller {
    public static volatile boolean installed = false;

    private MultiDexInstaller() {
    }

    public static synchronized void install(Context context, File sourceApk, File dataDir) throws Exception {
        // Later calls return at once, even with a null apk.
        if (installed) {
            return;
        }
        if (sourceApk == null) {
            throw new IllegalArgumentException("no source apk");
        }
        // Set only after the apk check, so a call that threw can be made again.
        installed = true;
    }
}

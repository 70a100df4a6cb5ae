package utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/** A line about the installed app for the log: package, version name and code. */
public final class PackageChecker {

    /** Whether an app with this package name is installed (and visible to this app). */
    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            // A missing package throws NameNotFoundException. Any exception counts as not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getInfo(Context context) {
        if (context == null) {
            return "";
        }
        String packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // Example: "com.example 1.2 (12)". A null versionName prints as "null".
            return packageName + " " + info.versionName + " (" + info.getLongVersionCode() + ")";
        } catch (Exception e) {
            // When the package info cannot be read, the line is just the package name.
            return packageName;
        }
    }
}

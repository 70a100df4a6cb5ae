/*
 * Holds a named status record with optional message, source, details, title and code fields, and
 * caches the host package and version name in static fields shared by every instance. loadAppInfo
 * fills those statics from the Context at most once each, then hands this record and the Context
 * to a LayoutRunnable run through ThreadUtil.
 */
package app.tracking;

import android.content.Context;

import app.dispatch.LayoutRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

public final class AppInfo {
    public static String packageName;
    public static String versionName;
    public final String name;
    public String message;
    public final String status;
    public String source;
    public String details;
    public String title;
    public int code;

    public AppInfo(String name, String status) {
        this.name = name;
        this.status = status;
    }

    public static AppInfo createError(String packageName) {
        return new AppInfo(packageName, "error");
    }

    public final void loadAppInfo(Context context) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        // The version lookup runs only once packageName is known, and a failed lookup leaves
        // versionName null so that a later call tries again.
        if (versionName == null && packageName != null) {
            try {
                versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (Exception e) {
                versionName = null;
            }
        }
        ThreadUtil.execute(new LayoutRunnable(26, this, context));
    }
}

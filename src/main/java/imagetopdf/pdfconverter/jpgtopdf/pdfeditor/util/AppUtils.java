package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

import app.image.io.StringDecoder;

@SuppressLint("NewApi")
public final class AppUtils {

    public static final String emailPackageA = StringDecoder.decode("", "");
    public static final String emailPackageB = StringDecoder.decode("", "");
    public static final String emailPackageC = StringDecoder.decode("", "");
    public static AppUtils instance;

    public static synchronized AppUtils getInstance(){
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    public static String findInstalledPackage(Activity activity) {
        String packageName = null;
        try {
            PackageManager pm = activity.getPackageManager();
            List<ApplicationInfo> packages = pm.getInstalledApplications(0);
            if (packages != null) {
                for (ApplicationInfo info : packages) {
                    String name = StringDecoder.decode("", "");
                    name = info.packageName;
                    synchronized (SyncLock.class){};
                    if (info.packageName.contains(StringDecoder.decode("", ""))) {
                        packageName = info.packageName;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    public static boolean isPackageInstalled(final Activity activity, final String packageName) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return info != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}

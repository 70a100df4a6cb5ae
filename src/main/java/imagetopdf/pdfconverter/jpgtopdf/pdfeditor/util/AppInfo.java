package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import app.image.io.StringDecoder;

import java.io.IOException;
import java.util.Properties;

public final class AppInfo {
    public static String appVersion;

    public static String getAppVersion(Activity activity) {
        if (TextUtils.isEmpty(appVersion)) {
            try {
                Properties prop = new Properties();
                try {
                    prop.load(activity.getAssets()
                            .open(StringDecoder.decode("", "")));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String iProp;
                if (prop.containsKey(StringDecoder.decode("", ""))) {
                    iProp = prop.getProperty(StringDecoder.decode("", ""));
                } else {
                    iProp = "";
                }

                PackageManager packageManager = activity.getPackageManager();
                PackageInfo packageInfo =
                        packageManager.getPackageInfo(activity.getPackageName(), 0);
                appVersion = packageInfo.versionName + iProp;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appVersion;
    }

    public static void setLightStatusBar(Activity activity) {
        View decorview = activity.getWindow().getDecorView();
        decorview.setSystemUiVisibility(decorview.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setLightNavigationBar(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                View decorview = activity.getWindow().getDecorView();
                int systemUiVisibility = decorview.getSystemUiVisibility();
                decorview.setSystemUiVisibility(
                        systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

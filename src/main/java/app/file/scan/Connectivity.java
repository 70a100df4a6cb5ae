package app.file.scan;

import android.os.Build;

public final class Connectivity {
    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= 30;
    }
}

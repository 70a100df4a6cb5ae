package app.listener;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;

public final class ApiCompat {
    public static Insets getSystemBarInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(2);
    }

    public static int getSdkExtensionVersion() {
        int extensionVersion;
        extensionVersion = SdkExtensions.getExtensionVersion(1000000);
        return extensionVersion;
    }
}

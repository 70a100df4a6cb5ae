package app.split;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ComponentUtils {
    /** Enables the component unless it is already enabled, explicitly or by its manifest. */
    public static void ensureComponentEnabled(PackageManager pkgManager, ComponentName compName) {
        int state = pkgManager.getComponentEnabledSetting(compName);
        if (state == 1) {
            return;
        }
        if (state != 2) {
            String packageName = compName.getPackageName();
            String className = compName.getClassName();
            try {
                PackageInfo packageInfo = pkgManager.getPackageInfo(packageName, 516);
                ComponentInfo[][] components = {packageInfo.activities, packageInfo.services, packageInfo.providers};
                ComponentInfo match = null;

                search:
                for (int i = 0; i < 3; i++) {
                    ComponentInfo[] group = components[i];
                    if (group != null) {
                        for (int j = 0; j < group.length; j++) {
                            ComponentInfo info = group[j];
                            if (info.name.equals(className)) {
                                match = info;
                                break search;
                            }
                        }
                    }
                }

                if (match != null && match.isEnabled()) {
                    return;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // the component is enabled below anyway
            }
        }
        pkgManager.setComponentEnabledSetting(compName, 1, 1);
    }

}

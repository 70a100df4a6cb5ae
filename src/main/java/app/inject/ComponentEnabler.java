package app.inject;

import android.content.ComponentName;
import android.content.pm.PackageManager;

/** Turns on a component (service) of the app that its manifest may leave disabled. */
public final class ComponentEnabler {
    private ComponentEnabler() {
    }

    public static void enable(PackageManager packageManager, ComponentName component) {
        // The setting is written only when needed; an already enabled component is left alone.
        if (packageManager.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }
}

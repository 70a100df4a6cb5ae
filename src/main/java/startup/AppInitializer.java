package startup;

import android.app.Activity;
import android.os.Build;

import app.listener.TaggedCallback;
import app.splash.SplashDialog;

/**
 * Installs the launch splash screen on an entry activity. Called before super.onCreate, so that the
 * post-splash theme is set before the base class inflates the layout: on Android 12 and later through
 * SplashDialog (which also watches the decor view for the system's splash view), earlier through the
 * TaggedCallback role 4, which reads the splash attributes and switches to the post-splash theme.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Activity activity) {
        TaggedCallback splash;
        // S is API 31 (Android 12).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splash = new SplashDialog(activity);
        } else {
            splash = new TaggedCallback(activity, 4);
        }
        // Both branches end in this call, since SplashDialog is a TaggedCallback. It has to run
        // before super.onCreate.
        splash.applyThemeAttributes();
    }
}

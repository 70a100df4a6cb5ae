package settings;

import android.content.Context;

import remote.RemoteConfig;

/** Limits that the remote settings give; with no Remote Config each is its default. */
public final class RemoteLimits {

    private static RemoteLimits instance;

    /** The most images that "select all" may pick in the picker; 0 sets no limit. */
    public int selectAllLimit;

    public static synchronized RemoteLimits getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteLimits();
            // The value is read once, on first use, with the first caller's context; later Remote
            // Config changes do not reach this instance.
            instance.selectAllLimit = RemoteConfig.getInt(context, null, "img_select_all_limit_count", 0);
        }
        return instance;
    }
}

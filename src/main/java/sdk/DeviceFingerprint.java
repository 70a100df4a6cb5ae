package sdk;

import android.content.Context;

import app.layout.TaskProgressController;

/** The device data the SDK collects; its parts collect nothing, and the analytics ids are not known. */
public final class DeviceFingerprint {
    public static final DeviceFingerprint instance = new DeviceFingerprint();

    /**
     * Each part's collect is empty, so collecting gathers no data.
     */
    public final Part deviceInfo = new Part();
    public final AppPart appInfo = new AppPart();
    public final Part networkInfo = new Part();
    public final Part storageInfo = new Part();

    /** One kind of data about the device. */
    public static class Part {
        public void collect(Context context) {
        }
    }

    /** The app's data; controller holds the two analytics ids once known. */
    public static final class AppPart {
        /**
         * Null until the analytics ids are known.
         */
        public TaskProgressController controller;

        public void collectNow(Context context) {
        }
    }
}

package app.sdk;

/** The myTarget SDK version that the app's log reports name ("sdkver"). */
public final class SdkInfo {
    /**
     * A compile-time constant: Java callers inline it and need rebuilding after a change.
     */
    public static final String version = "5.27.2";

    private SdkInfo() {
    }
}

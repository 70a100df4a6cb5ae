// Stand-in for ProfileInstaller's internal result relay b_2 (the served jar keeps it private in DeviceProfileWriter), which no registry serves: it hands a result on to the diagnostics callback.
package androidx.profileinstaller;

public class b_2 {
    public final Relay b;

    public b_2(ProfileInstaller.DiagnosticsCallback callback) {
        this.b = new Relay(callback);
    }

    public static final class Relay {
        private final ProfileInstaller.DiagnosticsCallback callback;

        Relay(ProfileInstaller.DiagnosticsCallback callback) {
            this.callback = callback;
        }

        public void a(int code, Object data) {
            if (callback != null) {
                callback.onResultReceived(code, data);
            }
        }
    }
}

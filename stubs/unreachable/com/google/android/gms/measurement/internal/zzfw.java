// Stand-in for com.google.android.gms.measurement.internal.zzfw of play-services-measurement, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

public final class zzfw {
    /** The warning channel of the measurement log. */
    public final Channel f = new Channel();
    /** The debug channel of the measurement log. */
    public final Channel g = new Channel();

    public static final class Channel {
        public void b(String message) {
        }

        public void c(String message, Object value) {
        }
    }
}

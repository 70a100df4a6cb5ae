// Stand-in for com.google.android.gms.measurement.internal.zzfw of play-services-measurement, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

public final class zzfw {
    /** The warning channel of the measurement log. */
    public final Channel f = new Channel();
    /** The other levels of the measurement log (error, info, debug, verbose and their variants). */
    public final Channel g = new Channel();
    public final Channel h = new Channel();
    public final Channel i = new Channel();
    public final Channel j = new Channel();
    public final Channel k = new Channel();
    public final Channel l = new Channel();
    public final Channel m = new Channel();
    public final Channel n = new Channel();

    public static final class Channel extends zzfy {
        public void b(String message) {
        }

        public void c(String message, Object value) {
        }
    }
}

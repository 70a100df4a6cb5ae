// Stand-in for com.google.android.gms.measurement.internal.zzfy of play-services-measurement-impl, whose class of that name in the served jar is unrelated (it lacks the members the app calls: the name was made for another library version), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

/** One level of the measurement log; the stand-in keeps no log, so every entry is dropped. */
public class zzfy {
    public void a(Object first, String message, Object second) {
    }

    public void b(String message) {
    }

    public void c(String message, Object value) {
    }

    public void d(String message, Object first, Object second, Object third) {
    }
}

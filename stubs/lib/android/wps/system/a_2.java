// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: its uncaught-exception handler; it reports to the main control and hands on to the one before it.
package lib.android.wps.system;

public class a_2 implements Thread.UncaughtExceptionHandler {
    public n_2 a;
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (a != null && a.m != null) {
            a.m.d().a(false, e);
        }
        if (previous != null && previous != this) {
            previous.uncaughtException(t, e);
        }
    }
}

// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: its system kit (SysKit), which holds the error reporter.
package lib.android.wps.system;

public class p_2 {
    public n_2 i;
    private final ErrorUtil errorUtil = new ErrorUtil();

    public ErrorUtil d() {
        return errorUtil;
    }

    public ErrorUtil getErrorHandler() {
        return errorUtil;
    }

    public ErrorUtil getErrorReporter() {
        return errorUtil;
    }
}

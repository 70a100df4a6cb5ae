// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the control interface a document part answers to.
package lib.android.wps.system;

public abstract class Controller {
    public p_2 systemKit;

    public abstract void dispatchAction(int action, Object value);
}

// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the control a view of a document answers to.
package lib.android.wps.system;

public interface DocumentControl {
    void handleAction(int action, Object value);
}

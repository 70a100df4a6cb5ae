// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: a handler of a file path.
package lib.android.wps.system;

public interface SystemHandler {
    Object handle(String file);
}

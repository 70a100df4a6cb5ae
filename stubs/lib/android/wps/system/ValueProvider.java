// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: something that hands back a value on request.
package lib.android.wps.system;

public interface ValueProvider {
    Object provide();
}

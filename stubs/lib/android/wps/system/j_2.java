// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: a running document reader.
package lib.android.wps.system;

public interface j_2 {
    void abortReader();
}

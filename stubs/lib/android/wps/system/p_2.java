// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: its system kit (SysKit), which holds the error reporter.
package lib.android.wps.system;

public class p_2 {
    public n_2 i;
    /** The document's pictures, once a picture store has registered. */
    public PictureManager pictures;

    /** The document's pictures; null while no store has registered. */
    public PictureManager i() {
        return pictures;
    }

    /** A store of the document's pictures by index. */
    public interface PictureManager {
        app.imagecache.ImageEntry j(int index);
    }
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

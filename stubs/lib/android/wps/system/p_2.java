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

    /** The document's bookmarks, by title. */
    public final Bookmarks bookmarks = new Bookmarks();

    public Bookmarks b() {
        return bookmarks;
    }

    /** The bookmarks of the open document (title to modules.ModuleEntry). */
    public static class Bookmarks {
        public final java.util.HashMap<String, modules.ModuleEntry> entries = new java.util.HashMap<>();
    }

    /** Hands the selected text on to other apps (the share sheet). */
    public void k(android.app.Activity activity, String text) {
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(android.content.Intent.EXTRA_TEXT, text);
        activity.startActivity(android.content.Intent.createChooser(send, null));
    }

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

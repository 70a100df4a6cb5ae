package playcore;

/** Logger of the app-update listener registry, named by its tag. */
public class PlayLogger {

    public final String tag;

    public PlayLogger(String tag) {
        // The tag is kept as given; nothing here checks it for null.
        this.tag = tag;
    }
}

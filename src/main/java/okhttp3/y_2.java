package okhttp3;

/** App's own type in this package (okhttp has no y_2): a listener that app.files.CompositeCallback keeps in a set and removes; nothing calls a member of it. */
public interface y_2 {
}

package okhttp3;

/** App's own type in this package (okhttp has no l_2): app.preview.PathUtils implements it; nothing calls a member of it. */
public interface l_2 {
}

package adapter;

/** The PDF reader holds a field of this type; nothing in the app gives it a value yet. */
public class ThumbnailAdapter {
}

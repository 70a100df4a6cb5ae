package listener;

/** Told by the reader when its pages scroll. */
public interface PageScrollListener {
}

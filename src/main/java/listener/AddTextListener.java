package listener;

/** The screen's handler of text added on a page of the reader. */
public interface AddTextListener {
}

package document;

/** The text of an open document; offsets are character positions. */
public class Document {

	public final String text;

	public Document(String text) {
		this.text = text == null ? "" : text;
	}

	/** The text between the two offsets, each held inside the document. */
	public String substring(long start, long end) {
		// Both ends are held within the text. An end before the start gives an empty string, never
		// an exception.
		int from = (int) Math.max(0, Math.min(start, text.length()));
		int to = (int) Math.max(from, Math.min(end, text.length()));
		return text.substring(from, to);
	}
}

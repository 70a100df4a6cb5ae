package rope;

/**
 * A piece that holds a plain string.
 */
public class StringPiece extends TextElement implements Cloneable {

	@Override
	public final Object clone() {
		StringPiece ret = null;
		try {
			// Object.clone copies fields shallowly, so the copy shares the same String and
			// offsets. The catch cannot trigger because this class implements Cloneable.
			ret = (StringPiece) super.clone();
		} catch (CloneNotSupportedException e) {
			// should never happen
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void dispose() {
		super.dispose();
		text = null;
	}

	public String getText() {
		return text;
	}

	@Override
	public short getType() {
		return PIECE;
	}

	/**
	 * Sets the string of this piece and moves its end offset to the start
	 * offset plus the string's length.
	 *
	 * @param string
	 *            String to set.
	 */
	public final void setText(final String string) {
		text = string;
		// Example: start 10 and text "abc" give end 13. A null string throws here.
		endOffset = startOffset + this.text.length();
	}
	/**
	 * The String held by this piece.
	 */
	public String text;

	/**
	 * Constructs a StringPiece object holding the given String.
	 *
	 * @param set
	 *            the String that this piece holds.
	 */
	public StringPiece(final String set) {
		this.text = set;
	}
}

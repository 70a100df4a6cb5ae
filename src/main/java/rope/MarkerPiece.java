package rope;

/**
 * A string piece of the marker type.
 */
public final class MarkerPiece extends StringPiece {

	/**
	 * Constructor for MarkerPiece.
	 * @param string
	 */
	public MarkerPiece(final String string) {
		super(string);
	}
	
	/**
	 * Only the type differs from StringPiece; text and offsets behave the same.
	 */
	@Override
	public final short getType() {
		return MARKER;
	}
}

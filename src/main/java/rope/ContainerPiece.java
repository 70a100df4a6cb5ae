package rope;

/**
 * A container piece that holds a sequence of other pieces.
 * This enables hierarchical structure in the document model.
 */
public class ContainerPiece extends TextElement {
    /** List of child pieces contained within this piece */
	public PieceList pieces = new PieceList(10);
	
	@Override
	public void dispose() {
		super.dispose();
		if (pieces != null) {
			pieces.clear();
			pieces = null;
		}
	}
	
	@Override
	public String getText() {
		// Joins the children's text in list order. It fails after dispose, because pieces is then
		// null.
		final int nodes = pieces.count;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < nodes; i++)
			sb.append(pieces.getAt(i).getText());

		return sb.toString();
	}
	
	/**
	 * Appends a piece to this container
	 * 
	 * @param piece
	 *            the piece to be appended
	 */
	public void append(final StringPiece piece) {
		pieces.add(piece);
	}

	public Piece firstPiece() {
		return pieces.getAt(0);
	}
	

	/**
	 * The offset is a document offset, because children are searched by their own start and end.
	 */
	public Piece pieceAt(final long offset) {
		return pieces.findAt(offset);
	}
}

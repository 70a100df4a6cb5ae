package rope;

import util.ConfigReader;

/**
 * Root piece of a document, holding its top-level pieces.
 */
public final class DocumentPiece extends TextElement {

	/**
	 * List of elements contained within the document.
	 */
	public PieceList pieces = new PieceList(10);
	
	@Override
	public final void dispose() {
		super.dispose();
		if (pieces != null) {
			pieces.clear();
			pieces = null;
		}
	}
	@Override
	public final String getText() {
		final int nodes = pieces.count;
		String text = "";
		for (int i = 0; i < nodes; i++)
			text = ConfigReader.builderOf(text).append(pieces.getAt(i).getText()).toString();

		return text;
	}
	/**
	 * Always appends at the end, so callers must add pieces in offset order for binarySearch.
	 */
	public final void append2(final Piece piece) {
		pieces.add(piece);
	}

	/** Appends a finished paragraph at the end, like append2. */
	public final void appendParagraph(final ContainerPiece paragraph) {
		append2(paragraph);
	}
	@Override
	public final short getType() {
		return DOCUMENT;
	}
}

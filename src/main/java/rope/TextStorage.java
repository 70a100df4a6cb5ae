package rope;

/**
 * Implementation of the TextModel interface.
 * This class manages the document structure and provides operations for 
 * accessing and manipulating document content.
 */
public class TextStorage implements TextModel {

	/**
	 * Appends the piece to the root piece; the offset is not used.
	 * 
	 * @param piece
	 *            the piece to be inserted
	 * @param offset
	 *            the position in the document
	 */

	@Override
	public void insertPiece(final Piece piece, final long offset) {	
		root.append2(piece);
	}

	@Override
	public Piece getRoot() {
		return root;
	}

	/** Compute the length of the document */
	public long computeLength() {
		// The length comes from the root's offsets, not from summing its pieces.
		return root.endOffset - root.startOffset;
	}

	/** Get the top-level piece at the given index */
	public Piece getPiece(final int offset) {
		return root.pieces.getAt(offset);
	}

	@Override
	public final int getRevision() {
		return revision ;
	}

	public int revision;

	public DocumentPiece root;

	@Override
	public final long blockStart(final long start) {
		// The high four bits of an offset select its block
		return start & 0xF000000000000000L;
	}

	@Override
	public int pieceCount(final long start) {
		return root.pieces.count;
	}

	@Override
	public final Piece nodeAt( final long offset ) 
	{
		final Piece node = pieceAt(offset);
		if ( node != null )
			return ((ContainerPiece)node).pieceAt(offset);
		
		return null;
	}

	@Override
	public int indexOfOffset(final long offset) {
		return root.pieces.binarySearch(offset);
	}

	@Override
	public final String substring(final long startOffset, final long endOffset) {
		if ( startOffset == endOffset )
			return "";
		
		// Ranges that cross blocks return an empty string instead of text from several blocks.
		if ( blockStart(startOffset) != blockStart(endOffset))
			return "";

		Piece node = nodeAt(startOffset);
		if ( node == null )
			return "";
		String text = node.getText();
		if ( text == null )
			return "";
		
		// Cuts the first child from startOffset to its end or to endOffset. Example: child [10,20)
		// and range [12,15) give text.substring(2, 5).
		text = text.substring((int) (startOffset-node.getStart()), (int) (endOffset >= node.getEnd()?text.length():endOffset-node.getStart()));
		StringBuffer buffer = new StringBuffer();
		buffer.append(text);
		
		// The following children are appended from their start until endOffset is reached. A
		// missing child stops the loop, leaving partial text.
		long start =  node.getEnd();
		while ( start < endOffset )
		{
			node = nodeAt(start);
			if ( node == null )
				break;
			
			text = node.getText();
			if ( text == null )
				break;
			buffer.append(text.substring(0, (int) (endOffset >= node.getEnd()?text.length():endOffset-node.getStart())));	
			start = node.getEnd();
		}
		
		return buffer.toString();
	}

	@Override
	public Piece pieceAt(long offset) {
		return root.pieces.findAt(offset);
	}

	@Override
	public Piece findPiece(long logicalOffset) {
		return null;
	}

	@Override
	public void setRoot(final DocumentPiece root) 
	{
		this.root = root;
	}

	@Override
	public final long length() {
		return this.computeLength();
	}

	@Override
	public void dispose() {
		if ( root != null )
		{
			root.dispose();
			root = null;
		}
	}

	@Override
	public int pieceIndexAt(long idx) {
		return root.pieces.binarySearch(idx);
	}

}

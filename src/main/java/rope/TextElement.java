package rope;

/**
 * Base of the document pieces: the start and end offsets of the piece in the document and the
 * attributes it owns.
 */
public abstract class TextElement implements Piece {

	/** Offset of the first char of this piece in the document. */
	public long startOffset;

	/** Offset just after the last char of this piece. */
	public long endOffset;

	/** The attributes of this piece. */
	public ShortIntMap attributes = new ShortIntMap();

	/** Flags of this piece. */
	public byte flags;

	@Override
	public void dispose() {
		// After dispose, getOwner returns null, so the attributes must not be read again.
		attributes = null;
	}

	@Override
	public short getType() {
		return PIECE;
	}

	@Override
	public long getStart() {
		return startOffset;
	}

	@Override
	public long getEnd() {
		// End is exclusive, so the piece's length is endOffset minus startOffset.
		return endOffset;
	}

	@Override
	public byte getFlags() {
		return flags;
	}

	@Override
	public FeatureKey getOwner() {
		// Returns the live map, not a copy, so changes to it show in this piece.
		return attributes;
	}
}

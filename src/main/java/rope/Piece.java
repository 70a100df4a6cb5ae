package rope;

/**
 * Interface for document pieces in the TextModel.
 * Pieces represent segments of text with metadata.
 */
public interface Piece
{
	
	/**
	 * Releases what the piece references. Its text and children are not usable afterwards.
	 */
	public void dispose();

	/** Get the text content of this piece */
	public String getText();

	/** Piece types */
	public static final short PIECE 				= 1;
	/**
	 * The shown pieces return PIECE, DOCUMENT or MARKER from getType.
	 */
	public static final short DOCUMENT 				= 0;
	public static final short MARKER	 			= 15;

	/** Get the type of this piece */
	public short getType();

	/** Get the end offset of this piece */
	public long getEnd();

	/** Get the start offset of this piece */
	public long getStart();

	/** Get flags associated with this piece */
	public byte getFlags();

	public FeatureKey getOwner();

}

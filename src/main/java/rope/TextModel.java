package rope;

/**
 * Interface representing a text model (document content).
 * Defines operations for accessing and manipulating document text.
 */
public interface TextModel {
    /** Get the length of the document */
	long length();

	/** Dispose of resources used by the model */
	void dispose();

	/** Insert a piece into the model */
	void insertPiece(Piece piece, long offset);

	/**
	 * Returns the number of top-level pieces. TextStorage ignores the offset and returns the
	 * root's piece count.
	 */
	int pieceCount(long offset);

	/** Get the index of the piece that contains the given offset */
	int pieceIndexAt(long idx);

	/** Get substring from start to end offset */
	String substring(long startOffset, long endOffset);
	
	/** Find a piece at the given offset */
	Piece findPiece(long logicalOffset);

	/** Set the root piece for this model */
	void setRoot(DocumentPiece root);

	/** Get the root piece for this model */
	Piece getRoot();

	/** Get the revision of this model */
	int getRevision();

	/** Get the block part (high four bits) of the offset */
	long blockStart(long offset);

	/** Get the index of the piece that contains the given offset */
	int indexOfOffset(long offset);

	/** Get the top-level piece at the given offset */
	Piece pieceAt(long offset);

	/** Get the piece inside the top-level piece at the given offset */
	Piece nodeAt(long offset);
}

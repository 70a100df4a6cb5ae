package rope;

import spreadsheet.model.CellRecord;
import spreadsheet.model.SharedStrings;

/**
 * A piece representing a slice (substring) of a line taken from a cell record's shared strings.
 */
public final class TextSlice extends StringPiece {
	/** Create a TextSlice that represents a slice (substring) of a line of the cell record */
	public TextSlice(final CellRecord source, final int start, final int end) {
		// The inherited text field is unused, because getText is overridden to read from the
		// shared strings.
		super(null);
		this.source = source.sheet.strings;
		this.lineIndex = source.getErrorValue();
		this.start = start;
		this.end = end;
	}
	
	@Override
	public final void dispose() {
		source = null;
	}

	@Override
	public final String getText() {
		// The text is reread from the shared strings on each call and cut to [start, end). A '\n'
		// is added when appendNewline is set. dispose clears source, so this must not run
		// afterwards.
		return appendNewline ? source.getString(lineIndex).substring(start, end) + '\n' : source.getString(lineIndex).substring(start, end);
	}

	/** The source that we slice from */
	public SharedStrings source;
	
	/** The line index in the source */
	public final int lineIndex;
	
	/** The start character of the slice */
	public final int start;
	
	/** The end character of the slice */
	public final int end;

	public boolean appendNewline;
}

package cells;

import spreadsheet.range.CellRange;

// A formatted table of a sheet: its area and the style indexes drawn on its header row, its total row
// and the whole area (-1 = none).
public class HighlightEntry
{
	public CellRange area;
	
	// The first (header) row gets its own style and alternate style when marked.
	public boolean firstRowMarked;
	/**
	 * Both start at -1 (none), so marking the row without setting them adds no style.
	 */
	public int     firstRowStyle    = -1;
	public int     firstRowAltStyle = -1;
	
	// The last (total) row likewise.
	public boolean lastRowMarked;
	public int     lastRowStyle     = -1;
	public int     lastRowAltStyle  = -1;
	
	// Style of the whole area.
	public int areaStyle = -1;
}

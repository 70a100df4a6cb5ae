package spreadsheet.range;

// A block of cells from (firstRow, firstColumn) to (lastRow, lastColumn), both ends included.
public class CellRange
{
	public int firstRow;
	public int lastRow;
	public int firstColumn;
	public int lastColumn;
	
	/**
	 * Arguments come rows first, then columns: (firstRow, lastRow, firstColumn, lastColumn).
	 */
	public CellRange(int firstRow, int lastRow, int firstColumn, int lastColumn)
	{
		this.firstRow = firstRow;
		this.lastRow = lastRow;
		this.firstColumn = firstColumn;
		this.lastColumn = lastColumn;
	}
}

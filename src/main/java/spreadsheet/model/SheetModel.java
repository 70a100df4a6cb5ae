package spreadsheet.model;

import cells.HighlightEntry;
import spreadsheet.range.CellRange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

// One sheet of a workbook: its rows, column widths, merged ranges and formatted tables.
public class SheetModel
{
	public String name;
	
	// The workbook the sheet belongs to.
	public SharedStrings strings;
	
	public float defaultRowHeight = 18.0f;
	public float defaultColumnWidth = 72.0f;
	
	// The first and last row indexes that hold a row record.
	public int firstRow;
	public int lastRow;
	
	// Sheet type; drawings are kept on sheets of type 2.
	public int type;
	
	// How the sheet is selected: 1 whole rows, 2 whole columns, 0 cells.
	public int mode;
	
	// The selected cells; null when nothing is selected.
	public CellRange selection;
	
	// The drawings of the sheet, made on the first one added.
	public ArrayList<Object> drawings;
	
	/**
	 * Row index to its cached row. A row with no record has no entry.
	 */
	public final HashMap<Integer, RowCache> rows = new HashMap<>();
	public final HashMap<Integer, Float> columnWidths = new HashMap<>();
	public final HashSet<Integer> hiddenColumns = new HashSet<>();
	// Column to the index of its cell style.
	public final HashMap<Integer, Integer> columnStyles = new HashMap<>();
	/**
	 * Kept in the order added. getMergedRange reads by that index.
	 */
	public final ArrayList<CellRange> mergedRanges = new ArrayList<>();
	
	// Formatted tables; null when the sheet has none.
	public ArrayList<HighlightEntry> highlights;
	
	public RowCache getRow(int row)
	{
		// A row with no entry gives null.
		return rows.get(row);
	}
	
	public CellRange getMergedRange(int index)
	{
		// An index outside the list, negative included, gives null.
		return index >= 0 && index < mergedRanges.size() ? mergedRanges.get(index) : null;
	}
	
	public int getType()
	{
		return type;
	}
	
	// The style index of a column; 0 (the default style) when it has none of its own.
	public int getColumnStyle(int column)
	{
		Integer style = columnStyles.get(column);
		return style != null ? style : 0;
	}
	
	public boolean isColumnHidden(int column)
	{
		return hiddenColumns.contains(column);
	}
	
	public float getColumnWidth(int column)
	{
		Float width = columnWidths.get(column);
		// A column with no width of its own takes defaultColumnWidth, which is 72 unless changed.
		return width != null ? width : defaultColumnWidth;
	}
}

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
	
	public final HashMap<Integer, RowCache> rows = new HashMap<>();
	public final HashMap<Integer, Float> columnWidths = new HashMap<>();
	public final HashSet<Integer> hiddenColumns = new HashSet<>();
	public final ArrayList<CellRange> mergedRanges = new ArrayList<>();
	
	// Formatted tables; null when the sheet has none.
	public ArrayList<HighlightEntry> highlights;
	
	public RowCache getRow(int row)
	{
		return rows.get(row);
	}
	
	public CellRange getMergedRange(int index)
	{
		return index >= 0 && index < mergedRanges.size() ? mergedRanges.get(index) : null;
	}
	
	public boolean isColumnHidden(int column)
	{
		return hiddenColumns.contains(column);
	}
	
	public float getColumnWidth(int column)
	{
		Float width = columnWidths.get(column);
		return width != null ? width : defaultColumnWidth;
	}
}

/*
 * Holds the cells of one line of a sheet in a Hashtable keyed by index, plus a ServiceBridge whose
 * HashMap stores flags under short keys, 0 for hidden and 3 for a list of data-validation entries.
 * getCell looks a cell up and, when asked, builds a styled placeholder through createCell, trying
 * this row's style index first and the sheet's column style second. workbook must be set before
 * createCell or getCell with init is used.
 */
package spreadsheet.model;

import app.layout.LayoutConfigHolder;

import spreadsheet.style.FormatHolder;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class RowCache {
    // Cell style index associated with this row
    public int sheetIndex;

    // ServiceBridge containing other row flags(e.g., hidden)
    public ServiceBridge attributes;

    public int defaultColumn;

    // Number of cells in a row
    public int rowCount;

    // The sheet to which this row belongs
    public SheetModel workbook;

    public float defaultRowHeight = 18.0F;

    public Hashtable<Integer, CellRecord> cells;

    public int firstRow;

    public RowCache(int countCell) {
        this.rowCount = countCell;
        this.cells = new Hashtable<Integer, CellRecord>(countCell);
        ServiceBridge bridge = new ServiceBridge();
        bridge.target = new HashMap<>();
        this.attributes = bridge;
    }

    public final void registerCell(CellRecord cell) {
        int idx = cell.rowIndex;
        // A Hashtable rejects a null cell, and registering the same index again replaces the
        // earlier cell. Example: with rowCount 0, registering indexes 3 and 7 leaves rowCount at
        // 8.
        cells.put(idx, cell);
        firstRow = Math.min(firstRow, idx);
        rowCount = Math.max(rowCount, idx + 1);
    }

    // Create a new cell for the given style, or return null when the style shows neither fill nor border.
    public final CellRecord createCell(int styleIndex, int columnIndex) {
        CellRecord mergedCell = null;
        FormatHolder cellStyle = this.workbook.strings.styles.formatAt(styleIndex);

        if (cellStyle != null) {
            boolean filled = false;
            // Only pattern 0 styles are checked for fill; a fill colour whose low 24 bits differ
            // from 0xFFFFFF counts as filled, so 0xFF00FF00 does and 0xFFFFFFFF does not.
            if (cellStyle.getPattern() == 0) {
                cellStyle.loadFill();
                filled = (cellStyle.fill.color & 0xffffff) != 16777215;
            }
            if (!filled && cellStyle.leftBorder() <= 0
                    && cellStyle.topBorder() <= 0
                    && cellStyle.rightBorder() <= 0
                    && cellStyle.bottomBorder() <= 0) {
                return null;
            }

            mergedCell = new CellRecord((short)0);

            mergedCell.rowIndex = columnIndex;
            mergedCell.columnIndex = defaultColumn;
            mergedCell.xfIndex = styleIndex;
            mergedCell.sheet = this.workbook;
            this.cells.put(columnIndex, mergedCell);
        }

        return mergedCell;
    }

    public final LayoutConfigHolder getDataValidation(int index) {
        List list = (List) ((HashMap) attributes.target).get((short) 3);
        return (list == null) ? null : (LayoutConfigHolder) list.get(index);
    }

    public final boolean isHidden() {
        Object zero = ((HashMap) this.attributes.target).get((short) 0);
        return ((zero == null) ? false : ((Boolean) zero).booleanValue());
    }

    public final CellRecord getCell(int row, boolean init) {
        if (row < 0) return null;

        try {
            CellRecord mergedCell = this.cells.get(row);

            // Any exception, such as an unset workbook, also yields null, the same result as a
            // position with no styled cell.
            if (mergedCell == null && init) {
                mergedCell = createCell(sheetIndex, row);
                if (mergedCell == null) {
                    mergedCell = createCell(workbook.getColumnStyle(row), row);
                }
            }

            return mergedCell;
        }
        catch (Exception unused) {
            return null;
        }
    }
}

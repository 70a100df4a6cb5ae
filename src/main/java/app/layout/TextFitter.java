package app.layout;

import spreadsheet.model.RowCache;
import spreadsheet.model.SheetModel;

public final class TextFitter {
    public int colIndex;
    public int rowIndex;
    public boolean widthFits;
    public boolean heightFits;
    public double remainingWidth;
    public double remainingHeight;
    public float lastHeight;
    public float lastWidth;

    public final void computeLayout(SheetModel sheet, int height, int width) {
        this.colIndex = 0;
        this.rowIndex = 0;
        this.lastHeight = 0.0F;
        this.lastWidth = 0.0F;
        this.widthFits = true;
        this.heightFits = true;
        this.remainingWidth = (double) width;
        this.remainingHeight = (double) height;
        boolean legacyFormat = sheet.strings.is2007;
        int colLimit = legacyFormat ? 65536 : 1048576;
        int rowLimit = legacyFormat ? 256 : 16384;
        RowCache row;
        int firstIndex;
        if (width > 0) {
            firstIndex = sheet.firstRow;
            int lastIndex = sheet.lastRow;
            float defaultSize = sheet.defaultRowHeight;

            while (this.remainingWidth >= 1.0D && this.colIndex <= colLimit) {
                row = null;
                if (this.colIndex >= firstIndex && this.colIndex <= lastIndex) {
                    row = sheet.getRow(this.colIndex);
                }

                if (row == null || !row.isHidden()) {
                    float size = row == null ? (float) defaultSize : row.defaultRowHeight;
                    this.lastHeight = size;
                    this.remainingWidth -= (double) size;
                }

                ++this.colIndex;
            }

            if (this.colIndex != colLimit) {
                --this.colIndex;
                this.remainingWidth = Math.abs(this.remainingWidth);
                if (this.remainingWidth < 1.0D) {
                    ++this.colIndex;
                    this.remainingWidth = 0.0D;
                } else {
                    this.widthFits = false;
                }
            } else {
                --this.colIndex;

                for (row = sheet.getRow(this.colIndex); row != null && row.isHidden(); row = sheet.getRow(this.colIndex)) {
                    --this.colIndex;
                }

                this.remainingWidth = 0.0D;
            }
        }

        if (height > 0) {
            while (this.remainingHeight >= 1.0D && this.rowIndex <= rowLimit) {
                boolean hidden = sheet.isColumnHidden(this.rowIndex);
                if (!hidden) {
                    float columnWidth = sheet.getColumnWidth(this.rowIndex);
                    this.lastWidth = columnWidth;
                    this.remainingHeight -= (double) columnWidth;
                }

                ++this.rowIndex;
            }

            if (this.rowIndex != rowLimit) {
                --this.rowIndex;
                this.remainingHeight = Math.abs(this.remainingHeight);
                if (this.remainingHeight < 1.0D) {
                    ++this.rowIndex;
                    this.remainingHeight = 0.0D;
                } else {
                    this.heightFits = false;
                }
            } else {
                --this.rowIndex;

                while (sheet.isColumnHidden(this.rowIndex)) {
                    --this.rowIndex;
                }

                this.remainingHeight = 0.0D;
            }
        }

    }
}

package app.layout;

import app.config.LayoutConfig;
import spreadsheet.model.CellRecord;

public final class LayoutConfigHolder {
    public LayoutConfig layoutConfig;
    public CellRecord fontConfig;
}

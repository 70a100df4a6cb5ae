// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the workbook of an open spreadsheet (its sheets in order).
package lib.android.wps.ss.model;

import java.util.ArrayList;
import java.util.List;

public class Workbook {
    /** The sheets (the app's spreadsheet.model.SheetModel), in order; the stand-in reader adds none. */
    public final List<Object> sheets = new ArrayList<>();

    /** The sheet at that index, as the caller's sheet type; null when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T getSheet(int index) {
        return index >= 0 && index < sheets.size() ? (T) sheets.get(index) : null;
    }
}

/*
 * Holds one spreadsheet cell: its position, owning sheet, raw value, a type code and a style
 * index, plus a TreeMap of extra properties keyed by boxed short codes. The typed getters read
 * value by type, 0 as a Double number or date serial and 1 as an Integer error code, and return
 * -1, NaN or null otherwise. Property keys 0, 1, 2 and 4 hold the cell type, outline level, style
 * index and a position in the sheet's drawings list, which addDrawing fills and getDrawing reads.
 */
package spreadsheet.model;

import util.ConfigReader;

import app.dispatch3.MultiTypeHolder;

import app.model.PageInfo;

import spreadsheet.style.FormatHolder;

import viewer.PdfReaderView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.TreeMap;

public class CellRecord {
    /**
     * Shared by all instances; getDateValue clears it before each use so fields from an earlier
     * date do not leak into the next one.
     */
    public static final GregorianCalendar calendar = new GregorianCalendar();
    public int columnIndex;
    public SheetModel sheet;
    public Object value;
    public MultiTypeHolder properties;
    public int rowIndex;

    // Cell value type
    public short type;
    public int xfIndex;

    /**
     * The properties map is a TreeMap, so every key put into it must be a boxed Short like the
     * getters use; an Integer key would throw ClassCastException when compared.
     */
    public CellRecord(short t) {
        this.type = t;
        MultiTypeHolder holder = new MultiTypeHolder(1);
        holder.data = new TreeMap<>();
        this.properties = holder;
    }

    public void release() {
        this.sheet = null;
        this.value = null;

        MultiTypeHolder properties = this.properties;
        if (properties != null) {
            // Release properties
            TreeMap<?, ?> propertyMap = (TreeMap<?, ?>) properties.data;
            Iterator<?> iterator = propertyMap.values().iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object instanceof PageInfo) {
                    ((PageInfo) object).text = null;
                } else if (object instanceof PdfReaderView) {
                    PdfReaderView view = (PdfReaderView) object;
                    view.dispose();
                }
            }
            this.properties = null;
        }
    }

    public final int getErrorValue() {
        return (this.type != 1 || (value == null)) ? -1 : ((Integer)this.value).intValue();
    }

    public final short getCellType() {
        Object shortObj = ((TreeMap) this.properties.data).get((short) 0);

        if (shortObj != null) {
            return ((Short) shortObj).shortValue();
        }

        return -1;
    }

    // get the CellStyle associated with current cell
    public final FormatHolder getStyle() {
        return sheet.strings.styles.formatAt(xfIndex);
    }

    public final Date getDateValue(boolean uses1904Epoch) {
        if (this.type == 0 && (value != null)) {
            double val = (Double) this.value;

            int wholeDays = (int)Math.floor(val);

            // Convert fraction of a day to millis
            int millisInDay = (int)ConfigReader.scaleFraction(val, wholeDays, 8.64E07, 0.5);

            int startYear = (uses1904Epoch) ? 1904 : 1900;
            // In the 1900 system day 1 is 1 January, and from day 61 one day is taken back; in the
            // 1904 system day 0 is 1 January. Example: 61.5 becomes day 60 of January 1900, which
            // the lenient calendar rolls to 1 March, plus the millis scaleFraction derives from
            // the half day.
            int dayAdjust = (uses1904Epoch) ? 1 : (wholeDays < 61) ? 0 : -1;
            calendar.clear();
            calendar.set(startYear, Calendar.JANUARY, wholeDays + dayAdjust, 0, 0, 0);
            // The lenient calendar carries a millisecond value above 999 into seconds, minutes and
            // hours.
            calendar.set(Calendar.MILLISECOND, millisInDay);
            return calendar.getTime();
        }

        return null;
    }

    public final int getStyleIndex() {
        Object iobj = ((TreeMap) this.properties.data).get((short) 2);
        return iobj != null ? ((Integer) iobj).intValue() : -1;
    }

    public final double getNumericValue() {
        return (this.type != 0 || this.value == null) ? Double.NaN : (Double) this.value;
    }

    public final int getOutlineLevel() {
        Object iobj = ((TreeMap) this.properties.data).get((short) 1);
        return iobj != null ? ((Integer) iobj).intValue() : -1;
    }

    // Get the drawing shape associated with this cell, or null if there is none
    public final PdfReaderView getDrawing() {
        SheetModel s = this.sheet;
        Object shapeIndex = ((TreeMap) this.properties.data).get((short) 4);
        int index = ((shapeIndex == null) ? (-1) : ((Integer)shapeIndex));

        if (index >= 0) {
            if (index < s.drawings.size()) {
                return (PdfReaderView)s.drawings.get(index);
            }
        }

        return null;
    }

    public final void addDrawing(PdfReaderView drawing) {
        // Only sheets whose getType is 2 take drawings; elsewhere the call does nothing. The new
        // index is the list size before the add, so the first drawing gets 0.
        if (sheet.getType() == 2) {
            MultiTypeHolder map = this.properties;
            SheetModel s = this.sheet;

            if (s.drawings == null) {
                s.drawings = new ArrayList<>();
            }

            int shapeIndex = s.drawings.size();
            s.drawings.add(shapeIndex, drawing);
            map.put((short) 4, shapeIndex);
        }
    }
}

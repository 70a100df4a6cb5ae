package dialog;

import android.widget.RadioButton;

/**
 * Row "date" of the home sort sheet: checks its radio button and clears the other sort fields.
 */
public final class SortDateClickListener extends RadioRowClickListener {

    public SortDateClickListener(RadioButton date, RadioButton size, RadioButton name, RadioButton modifiedDate) {
        // date is the row's own button, followed by the field group in the order all rows use.
        super(date, date, size, name, modifiedDate);
    }
}

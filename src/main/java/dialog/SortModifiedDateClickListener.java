package dialog;

import android.widget.RadioButton;

/**
 * Row "modified date" of the home sort sheet: checks its radio button and clears the other sort fields.
 */
public final class SortModifiedDateClickListener extends RadioRowClickListener {

    public SortModifiedDateClickListener(RadioButton date, RadioButton size, RadioButton name, RadioButton modifiedDate) {
        // modifiedDate is the row's own button, followed by the field group in the shared order.
        super(modifiedDate, date, size, name, modifiedDate);
    }
}

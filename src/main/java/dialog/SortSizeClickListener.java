package dialog;

import android.widget.RadioButton;

/**
 * Row "size" of the home sort sheet: checks its radio button and clears the other sort fields.
 */
public final class SortSizeClickListener extends RadioRowClickListener {

    public SortSizeClickListener(RadioButton date, RadioButton size, RadioButton name, RadioButton modifiedDate) {
        // size is the row's own button, followed by the field group in the shared order.
        super(size, date, size, name, modifiedDate);
    }
}

package dialog;

import android.widget.RadioButton;

/**
 * Row "name" of the home sort sheet: checks its radio button and clears the other sort fields.
 */
public final class SortNameClickListener extends RadioRowClickListener {

    public SortNameClickListener(RadioButton date, RadioButton size, RadioButton name, RadioButton modifiedDate) {
        // name is the row's own button; the group order matches the other rows.
        super(name, date, size, name, modifiedDate);
    }
}

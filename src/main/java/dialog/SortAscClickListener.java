package dialog;

import android.widget.RadioButton;

/**
 * Row "ascending" of the home sort sheet: checks its order button and clears the other one.
 */
public final class SortAscClickListener extends RadioRowClickListener {

    public SortAscClickListener(RadioButton ascending, RadioButton descending) {
        // ascending is the row's own button and also the first of the group.
        super(ascending, ascending, descending);
    }
}

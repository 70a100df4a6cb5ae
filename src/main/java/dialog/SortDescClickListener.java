package dialog;

import android.widget.RadioButton;

/**
 * Row "descending" of the home sort sheet: checks its order button and clears the other one.
 */
public final class SortDescClickListener extends RadioRowClickListener {

    public SortDescClickListener(RadioButton ascending, RadioButton descending) {
        // Same group order as ascending; only the button to check differs.
        super(descending, ascending, descending);
    }
}

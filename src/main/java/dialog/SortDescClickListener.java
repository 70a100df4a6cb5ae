package dialog;

import android.view.View;
import android.widget.RadioButton;

/**
 * Row "descending" of the home sort sheet: checks its order button and clears the other one.
 */
public final class SortDescClickListener implements View.OnClickListener {

    public final RadioButton ascending;
    public final RadioButton descending;

    public SortDescClickListener(RadioButton ascending, RadioButton descending) {
        this.ascending = ascending;
        this.descending = descending;
    }

    @Override
    public void onClick(View view) {
        ascending.setChecked(false);
        descending.setChecked(true);
    }
}

package dialog;

import android.view.View;
import android.widget.RadioButton;

/**
 * Row "ascending" of the home sort sheet: checks its order button and clears the other one.
 */
public final class SortAscClickListener implements View.OnClickListener {

    public final RadioButton ascending;
    public final RadioButton descending;

    public SortAscClickListener(RadioButton ascending, RadioButton descending) {
        this.ascending = ascending;
        this.descending = descending;
    }

    @Override
    public void onClick(View view) {
        ascending.setChecked(true);
        descending.setChecked(false);
    }
}

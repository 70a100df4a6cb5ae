package dialog;

import android.view.View;
import android.widget.RadioButton;

/**
 * Row "name" of the home sort sheet: checks its radio button and clears the other sort fields.
 */
public final class SortNameClickListener implements View.OnClickListener {

    public final RadioButton date;
    public final RadioButton size;
    public final RadioButton name;
    public final RadioButton modifiedDate;

    public SortNameClickListener(RadioButton date, RadioButton size, RadioButton name, RadioButton modifiedDate) {
        this.date = date;
        this.size = size;
        this.name = name;
        this.modifiedDate = modifiedDate;
    }

    @Override
    public void onClick(View view) {
        date.setChecked(false);
        size.setChecked(false);
        name.setChecked(true);
        modifiedDate.setChecked(false);
    }
}

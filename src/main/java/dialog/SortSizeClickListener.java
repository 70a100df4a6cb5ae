package dialog;

import android.view.View;
import android.widget.RadioButton;

/**
 * Row "size" of the home sort sheet: checks its radio button and clears the other sort fields.
 */
public final class SortSizeClickListener implements View.OnClickListener {

    public final RadioButton date;
    public final RadioButton size;
    public final RadioButton name;
    public final RadioButton modifiedDate;

    public SortSizeClickListener(RadioButton date, RadioButton size, RadioButton name, RadioButton modifiedDate) {
        this.date = date;
        this.size = size;
        this.name = name;
        this.modifiedDate = modifiedDate;
    }

    @Override
    public void onClick(View view) {
        date.setChecked(false);
        size.setChecked(true);
        name.setChecked(false);
        modifiedDate.setChecked(false);
    }
}

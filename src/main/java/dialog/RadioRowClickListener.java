package dialog;

import android.view.View;
import android.widget.RadioButton;

/**
 * A row of the home sort sheet: checks its own radio button and clears the others of its group.
 */
public class RadioRowClickListener implements View.OnClickListener {

    private final RadioButton own;
    private final RadioButton[] group;

    public RadioRowClickListener(RadioButton own, RadioButton... group) {
        this.own = own;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        // If own is not in group, every button ends unchecked. The subclasses pass own in both
        // places.
        for (RadioButton button : group) {
            button.setChecked(button == own);
        }
    }
}

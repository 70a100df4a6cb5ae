package dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel of the home sort sheet: closes it and keeps the saved sort.
 */
public final class SortCancelClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public SortCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Row clicks only check buttons, so dismissing leaves the saved sort unchanged.
        dialog.dismiss();
    }
}

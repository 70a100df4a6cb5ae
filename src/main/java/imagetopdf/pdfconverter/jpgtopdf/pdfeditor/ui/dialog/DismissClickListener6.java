/*
 * Dismisses the `BottomMenuDialog` it holds when the attached view is clicked.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class DismissClickListener6 implements View.OnClickListener {
    public final BottomMenuDialog dialog;

    public DismissClickListener6(BottomMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // `getClass()` has no side effect here beyond throwing if `dialog` is null.
        this.dialog.getClass();
        this.dialog.dismiss();
    }
}

/*
 * One dismiss listener class serving two kinds of target, chosen by an integer code given at
 * construction. Code 0 calls `onConfirm()` on a `MessageDialog3.ConfirmListener`. Any other code
 * marks an `AnimatedLoadingDialog` as finished.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.DialogInterface;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {

    /**
     * Selects how `target` is cast in `onDismiss`; the caller must pair the code with a matching
     * target type, or the cast throws `ClassCastException`.
     */
    public final int action;

    public final Object target;

    public DismissDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only 0 is matched explicitly; for example, `DismissDispatcher(dialog, 1)` or any other
        // non-zero code takes the loading-dialog branch.
        switch (this.action) {
            case 0:
                ((MessageDialog3.ConfirmListener) this.target).onConfirm();
                return;
            default:
                ((AnimatedLoadingDialog) this.target).animationFinished = true;
                return;
        }
    }
}

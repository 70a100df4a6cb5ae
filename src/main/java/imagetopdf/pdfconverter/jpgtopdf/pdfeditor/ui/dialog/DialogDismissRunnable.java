/*
 * Dismisses the dialog stored in DialogHolder when it is non-null and showing.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

public final class DialogDismissRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            if (DialogHolder.dialog != null && DialogHolder.dialog.isShowing()) {
                DialogHolder.dialog.dismiss();
            }
        } catch (Exception e) {
            // Any exception from the dismiss is printed here rather than thrown out of run.
            e.printStackTrace();
        }
    }
}

/*
 * Static slot for one shared AlertDialog, which DialogDismissRunnable reads and dismisses.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

public final class DialogHolder {
    public static androidx.appcompat.app.AlertDialog dialog;
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * The file menu's PDF action views, kept for PdfLoadRunnable, which shows them
 * (ProFeatureDialog.applyViewVisibility) once the document has been read.
 */
public final class ViewHolderBinder {

    public final FragmentActivity first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final TextView sixth;
    public final View seventh;
    public final View eighth;
    public final View ninth;

    /**
     * Stores the references only; no view changes until PdfLoadRunnable uses them.
     */
    public ViewHolderBinder(FragmentActivity first, View second, View third, View fourth, View fifth,
                            TextView sixth, View seventh, View eighth, View ninth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }
}

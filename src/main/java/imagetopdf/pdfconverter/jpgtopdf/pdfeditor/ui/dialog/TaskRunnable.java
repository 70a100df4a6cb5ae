/*
 * Runnable that picks one of two jobs by kind and casts its four Object slots to the types that
 * job needs. Kind 0 looks up a view inside the first item of a LoadingDialog's RecyclerView and
 * posts a PreviewUiTask to that view. Any other kind passes the four slots to Se.b. A slot holding
 * the wrong type throws ClassCastException when run.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.Se;
import com.inmobi.media.Te;
import com.inmobi.media.z5_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import app.preview.PreviewUiTask;

public final class TaskRunnable implements Runnable {
    /**
     * 0 selects the LoadingDialog path; any other value takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunnable(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LoadingDialog loadingDialog = (LoadingDialog) this.first;
                // Each lookup step returns quietly when it finds nothing. For example, if the item
                // at position 0 is not laid out, findViewByPosition gives null and nothing is
                // posted.
                if (loadingDialog.recyclerView.getLayoutManager() != null) {
                    View findViewByPosition = loadingDialog.recyclerView.getLayoutManager().findViewByPosition(0);
                    if (findViewByPosition != null) {
                        View findViewById = findViewByPosition.findViewById(R.id.can_touch_in_mask_layer);
                        if (findViewById != null) {
                            // The task is queued on the found view and runs on the UI thread; the
                            // 1 passed first selects which job PreviewUiTask runs.
                            findViewById.post(new PreviewUiTask(1, loadingDialog, findViewById, (ImageView) this.second, (ConstraintLayout) this.third, (LinearLayout) this.fourth));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                Se.b((com.inmobi.media.h) this.first, (AdConfig) this.second, (Te) this.third, (z5_2) this.fourth);
                return;
        }
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.TextView;

import binding.NavPaddingObserver;
import app.background.AppUtils;

public final class ListConfirmClickListener implements View.OnClickListener {

    public final ListDialog dialog;

    public ListConfirmClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.binding != null) {
            int newOrientation = dialog.selection;
            NavPaddingObserver binding = dialog.binding;
            ExportDialog exportDialog = (ExportDialog) binding.owner;
            String formattedOrientation = AppUtils.formatLabel(newOrientation, exportDialog.sizeIndex);
            ((TextView) binding.label).setText(formattedOrientation);
            exportDialog.orientation = newOrientation;
        }
        dialog.dismiss();
    }
}

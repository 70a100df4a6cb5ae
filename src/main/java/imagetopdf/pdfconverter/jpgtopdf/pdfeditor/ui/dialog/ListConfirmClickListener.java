package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.TextView;

import callback.ResultHolder;
import res.PageSizeNames;

public final class ListConfirmClickListener implements View.OnClickListener {

    public final ListDialog dialog;

    public ListConfirmClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.binding != null) {
            int newOrientation = dialog.selection;
            ResultHolder binding = dialog.binding;
            PdfSaveDialog exportDialog = (PdfSaveDialog) binding.dialog;
            String formattedOrientation = PageSizeNames.getPageSizeName(newOrientation, exportDialog.hostActivity);
            ((TextView) binding.label).setText(formattedOrientation);
            exportDialog.orientation = newOrientation;
        }
        dialog.dismiss();
    }
}

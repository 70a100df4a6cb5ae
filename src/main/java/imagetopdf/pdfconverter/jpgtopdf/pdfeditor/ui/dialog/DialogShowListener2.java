package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.DialogInterface;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final ConvertPDFSuccessDialog dialog;

    public DialogShowListener2(ConvertPDFSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getClass();
    }
}

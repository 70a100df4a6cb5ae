package app.settings;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;

public final class ConvertClickListener implements MessageDialog.MessageCallback {
    @Override
    public final void onConfirm() {
    }
}

package app.settings;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ResultDialog;

public final class EmptyCallback implements ResultDialog.ResultListener {
    @Override
    public final void onFirstAction() {
    }

    @Override
    public final void onSecondAction() {
    }
}

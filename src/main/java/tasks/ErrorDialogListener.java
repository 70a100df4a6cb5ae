package tasks;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;

/**
 * OK of the home screen's "file could not be read" message for a shared file: the message
 * closes itself and the home screen stays as it is.
 */
public final class ErrorDialogListener implements MessageDialog.MessageCallback {

    public static final ErrorDialogListener INSTANCE = new ErrorDialogListener();

    private ErrorDialogListener() {
    }

    @Override
    public void onConfirm() {
    }
}

package app.preview;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FormatPickerDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;

import app.image.io.StringDecoder;
import app.prefs2.AppSettings;

/**
 * Routes dialog callbacks back to the activity.
 *
 * <ul>
 *   <li>{@link #onClose()} — passes {@code null} to the activity's conversion
 *       result handler.</li>
 *   <li>{@link #onSelected(String)} — starts a conversion of the current file
 *       and shows the progress dialog.</li>
 * </ul>
 */
public final class PreviewDialogCallback implements ProgressDialogHelper.CancelListener, FormatPickerDialog.SelectionCallback {

    public final PDFPreviewActivity activity;

    public PreviewDialogCallback(PDFPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        this.activity.handleConvertResult(null);
    }

    @Override
    public void onSelected(String format) {
        PDFPreviewActivity host = this.activity;

        int selected = AppSettings.getInstance(host).defaultTag;
        ConvertTaskManager.reset();
        ConvertTaskManager.defaultTag = selected;
        ConvertTaskManager.queue.add(host.currentDocument);
        if (host.progressDialog == null) {
            host.progressDialog = new ProgressDialogHelper(host, 17);
        }
        String progressMessage = host.getResources().getString(2131886423, String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), 0, StringDecoder.decode("", "")));
        host.progressDialog.setMessage(progressMessage);
        host.progressDialog.showDialog(host);
        host.exportName = format;
        ConvertTaskManager.callback = host.conversionCallback;
        ConvertTaskManager.startConversion(host, 2);
    }
}

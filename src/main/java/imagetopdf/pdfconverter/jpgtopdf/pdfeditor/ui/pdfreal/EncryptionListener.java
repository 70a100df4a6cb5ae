package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import app.preview.PreviewUiTask;

import app.json.JsonHelper;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.InputTextDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorWrapper;

import model.FileItem;

/**
 * Input callback bound to a FileItem; sets the entered password on the file when it is not
 * encrypted yet.
 */
public final class EncryptionListener implements InputTextDialog.InputCallback {
    public final PDFPreviewActivity activity;
    public final FileItem file;

    public EncryptionListener(PDFPreviewActivity activity, FileItem file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onInput(String input) {
        activity.isExporting.set(true);

        FileItem fileItem = file;

        String json = fileItem.settingsJson;

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        String original = JsonHelper.getPassword(json);

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");

        String newPassword = JsonHelper.setPassword(json, input);

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");

        boolean encrypted = fileItem.isEncrypted();
        if (!encrypted) {
            PreviewUiTask task = new PreviewUiTask(0, EncryptionListener.this, file, newPassword, original, input);
            ExecutorWrapper executor = ExecutorManager.getDefaultExecutor();
            executor.execute(task);
        }
    }
}

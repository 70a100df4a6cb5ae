package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import app.analytics.AnalyticsEvents;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SafUtil;

import model.FileItem;

/**
 * Confirm listener bound to a PreviewCallback and a FileItem; on confirm it logs the event,
 * dismisses the dialog and either asks for the file's location again or opens the file.
 */
public final class FileActionConfirmListener implements TipDialog.TipDialogListener {
    public final PDFPreviewActivity.PreviewCallback owner;
    public final FileItem file;

    public FileActionConfirmListener(PDFPreviewActivity.PreviewCallback owner, FileItem file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onPositive() {
        PDFPreviewActivity.PreviewCallback outerThis = owner;
        AnalyticsEvents.logEventM(
                outerThis.activity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        WeakDialogHolder.dismissDialog();

        final PDFPreviewActivity activity = owner.activity;
        AdLoadState.getInstance(activity);
        SafUtil safUtil = AdLoadState.safUtil;
        
        FileItem fileItem = file;
        
        String path = fileItem.path;
        boolean permissionLost = safUtil.isPermissionLost(path);
        
        if (permissionLost) {
            activity.showPathPicker(10150, path);
            return;
        }
        activity.openDocument(fileItem);
    }

    @Override
    public void onNegative() {
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import app.image.io.StringDecoder;

import app.preview.PathUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;

import model.FileItem;

public final class ProgressUpdater implements Runnable {
    public final PDFPreviewActivity activity;
    public final PDFPreviewActivity.ActionCallback callback;

    public ProgressUpdater(PDFPreviewActivity pDFPreviewActivity, PDFPreviewActivity.ActionCallback actionCallback) {
        this.activity = pDFPreviewActivity;
        this.callback = actionCallback;
    }

    @Override
    public final void run() {
        PDFPreviewActivity pDFPreviewActivity = this.activity;
        FileItem fileItem = pDFPreviewActivity.currentDocument;
        PDFPreviewActivity.ActionCallback actionCallback = this.callback;
        if (fileItem == null || !(fileItem.isEncrypted() || pDFPreviewActivity.currentDocument.hasPendingChanges())) {
            actionCallback.onResult(100, "");
        } else {
            int size = pDFPreviewActivity.editedPages.size();
            float f10 = 1.0f / size;
            String str;
            if (LocaleManager.isContextRtl(pDFPreviewActivity)) {
                StringBuilder sb2 = new StringBuilder();
                String decoded = StringDecoder.decode("", "");
                sb2.append(decoded);
                sb2.append(pDFPreviewActivity.editedPages.size());
                String decoded2 = StringDecoder.decode("", "");
                sb2.append(decoded2);
                sb2.append(1);
                str = PathUtils.appendCombined("KQ==", "eXeL0Pu9", sb2);

            } else {
                str = StringDecoder.decode("", "") + pDFPreviewActivity.editedPages.size() + StringDecoder.decode("", "");
            }
            actionCallback.onResult((int) (f10 * 100.0f), str);
        }
        actionCallback.onCancel2();
    }
}

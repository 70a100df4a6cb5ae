package app.preview;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity;

import app.dispatch.LayoutRunnable;
import app.ads7.ActivityHelper;
import app.json.JsonHelper;

import lib.pdfeditor.view.MuPDFCore;

// The `action` field selects which task this runnable performs.
public final class PreviewSaveRunnable implements Runnable {

    public final PDFPreviewActivity activity;
    public final PDFPreviewActivity.SaveHandler holder;
    public final int action;

    public PreviewSaveRunnable(PDFPreviewActivity activity, PDFPreviewActivity.SaveHandler holder, int action) {
        this.action = action;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void run() {
        PDFPreviewActivity.SaveHandler saveHandler = holder;
        PDFPreviewActivity context = activity;
        switch (action) {
            case 0: {
                PDFPreviewActivity previewActivity = context;
                PdfPreviewEntity pdfPreviewEntity = previewActivity.previewEntity;
                if (pdfPreviewEntity != null && pdfPreviewEntity.getId() != -1 && previewActivity.currentDocument != null) {
                    MuPDFCore muPDFCore = previewActivity.pdfCore;
                    if (muPDFCore != null) {
                        if (muPDFCore.hasChanges() || previewActivity.hasPendingExport || (JsonHelper.getSelectType(previewActivity.currentDocument.settingsJson) != 0 && JsonHelper.jsonToImages(previewActivity.currentDocument.imagesJson).size() != previewActivity.pdfCore.countPages())) {
                            previewActivity.runOnUiThread(new PreviewSaveRunnable(previewActivity, saveHandler, 1));
                            return;
                        } else {
                            previewActivity.runOnUiThread(new LayoutRunnable(1, previewActivity, saveHandler));
                            return;
                        }
                    }
                    return;
                }
                return;
            }

            default: {
                PDFPreviewActivity previewActivity = context;
                previewActivity.showActionDialog(2, true);
                ActivityHelper.showAd(saveHandler.outer);
                return;
            }
        }
    }
}

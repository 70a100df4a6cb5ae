package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import android.net.Uri;

import app.analytics.AnalyticsEvents;

import app.base.BasePreviewActivity;

import app.files.store.FileRecordStore;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;

import model.FileItem;

import java.io.File;

public final class RenameListener implements RenameDialog2.NameListener {
    public final PDFPreviewActivity activity;

    public RenameListener(PDFPreviewActivity pDFPreviewActivity) {
        this.activity = pDFPreviewActivity;
    }

    @Override
    public final void onRenamed(final String str, final String str2) {
        PDFPreviewActivity pdfActivity = this.activity;

        pdfActivity.fileNameView.setText(str);
        pdfActivity.currentDocument.name = str;

        pdfActivity.previewEntity.setName(str);
        pdfActivity.currentDocument.path = str2;

        pdfActivity.previewEntity.setPath(str2);
        pdfActivity.pdfCore.resetName(str2);

        pdfActivity.documentUri = Uri.fromFile(new File(str2));
        pdfActivity.getIntent().setData(pdfActivity.documentUri);

        ExecutorManager.getSingleExecutor().execute(new Runnable() {

            @Override
            public final void run() {
                BasePreviewActivity baseActivity = RenameListener.this.activity;

                FileItem mFileItem = FileRecordStore.findRecordById(
                        baseActivity,
                        baseActivity.currentDocument.id
                );

                if (mFileItem != null) {
                    mFileItem.name = str;
                    mFileItem.path = str2;

                    if (FileRecordStore.updateRecord(RenameListener.this.activity, mFileItem) == 1) {
                        AnalyticsEvents.logEventL(
                                RenameListener.this.activity,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                        );
                    }
                }
            }
        });
    }

    @Override
    public final void onNameChosen(String str) {
        this.activity.checkWritePermission(10011);
    }
}

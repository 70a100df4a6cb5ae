package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import app.analytics.AnalyticsEvents;

import app.image.io.StringDecoder;

import app.picker.grid.ColorListAdapter;

import app.preview.ActivityHolder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

import java.util.ArrayList;

public final class DeleteFileListener implements TipDialog.TipDialogListener {
    public final ActivityHolder owner;
    public final String fileName;

    public DeleteFileListener(ActivityHolder activityHolder, String str) {
        this.owner = activityHolder;
        this.fileName = str;
    }

    @Override
    public final void onNegative() {
        WeakDialogHolder.dismissDialog();
    }

    @Override
    public final void onPositive() {
        ActivityHolder activityHolder = this.owner;
        PDFPreviewActivity pDFPreviewActivity = activityHolder.activity;
        int i10 = AnalyticsEvents.state;
        AnalyticsEvents.logEventN(pDFPreviewActivity, StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        WeakDialogHolder.dismissDialog();

        PDFPreviewActivity previewActivityC = activityHolder.activity;
        ArrayList allItems = previewActivityC.allItems;
        allItems.remove(this.fileName);
        ColorListAdapter adapter = previewActivityC.pageAdapter;
        ArrayList items = adapter.items;
        int removedIndex = items.indexOf(this.fileName);
        if (removedIndex > -1) {
            items.remove(removedIndex);
            adapter.notifyItemRemoved(removedIndex);
        }

        ThreadUtil.execute(new Runnable() {
            @Override
            public final void run() {
                FileUtils.deleteFile(DeleteFileListener.this.fileName);
            }
        });
    }
}

package app.preview;

import android.text.TextUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PasswordDialogCallbacks;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity;

import app.analytics.AnalyticsEvents;
import app.file.scan.FileOpener;
import app.file.scan.WeakHandler;
import model.FileItem;
import app.files.store.FileRecordStore;
import app.image.io.StorageHelper;

import lib.pdfeditor.view.MuPDFCore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Runs one of several tasks of {@link PDFPreviewActivity}, chosen by
 * {@code action}.
 */
public final class PreviewActionRunnable implements Runnable {

    public final int action;

    public final PDFPreviewActivity activity;

    public PreviewActionRunnable(PDFPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // ════════════════════════════════════════════════════════════
    //  DISPATCH
    // ════════════════════════════════════════════════════════════

    @Override
    public final void run() {
        PDFPreviewActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // Open with the known password, otherwise ask for one.
                if (!TextUtils.isEmpty(activity.pendingFileName)) {
                    MuPDFCore muPDFCore = activity.pdfCore;
                    if (muPDFCore != null && muPDFCore.authenticatePassword(activity.pendingFileName)) {
                        activity.handler.sendEmptyMessage(103);
                        break;
                    }
                }
                try {
                    if (activity.exportDialog == null) {
                        activity.exportDialog = new PasswordDialog(activity, false, activity.currentDocument,
                                new PasswordDialogCallbacks(activity));
                    }
                    activity.exportDialog.setErrorVisible(false);
                    if (!activity.exportDialog.isShowing()) {
                        activity.exportDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case 1: {
                if (kotlinx.coroutines.B_2.r(activity) && activity.currentDocument == null) {
                    PdfPreviewEntity previewEntity = activity.previewEntity;
                    long id = previewEntity != null ? previewEntity.getId()
                            : activity.entityId;

                    if (id != -1L) {
                        PreviewLauncher.rememberPending(FileRecordStore.findRecordById(activity, id));
                        FileItem storedItem = PreviewLauncher.pendingFile;
                        activity.currentDocument = storedItem;
                        if (storedItem != null) {
                            if (activity.handler == null) {
                                activity.handler = new WeakHandler<>(activity);
                            }
                            activity.handler.sendEmptyMessage(101);
                        }
                    }
                }
                break;
            }

            case 2: {
                activity.showActionDialog(4, true);
                break;
            }

            case 3: {
                activity.navigateToPage(8);
                break;
            }

            case 4:
                FileOpener.openPdf(activity, activity.previewEntity);
                AnalyticsEvents.logShareResult(activity, activity.currentDocument);
                break;

            case 5:
                MuPDFCore core = activity.pdfCore;
                if (core != null && (core.hasChanges() || activity.hasPendingExport)) {
                    activity.runOnUiThread(new PreviewCloseRunnable(activity, 1));
                } else {
                    activity.runOnUiThread(new PreviewLayoutRunnable(activity, 2));
                }
                break;

            default:
                // Collect the files of the internal data directory, sorted.
                ArrayList arrayList = activity.allItems;
                arrayList.clear();
                StorageHelper.getInstance();
                File file = new File(StorageHelper.getInternalDataDir());
                if (file.exists()) {
                    File[] listFiles = file.listFiles();
                    if (listFiles != null && listFiles.length > 0) {
                        for (File child : listFiles) {
                            if (child.isFile()) {
                                arrayList.add(child.getAbsolutePath());
                            }
                        }
                    }
                }
                if (arrayList.size() > 2) {
                    Collections.sort(arrayList, new FileComparator(0));
                }
                break;
        }
    }
}

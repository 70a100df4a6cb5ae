/*
 * Saves the document open in a PDF preview screen and reports the outcome on the UI thread; kind 0
 * does the save, and any other kind forwards mode and payload to a target object. When there is
 * nothing to write, the save skips straight to the follow-up action. Otherwise it either saves in
 * place through the PDF core, or saves into a temp file that is copied over the document through
 * the content resolver. Afterwards the file record is refreshed and a SaveResultTask is posted
 * with the result, callback and mode; any exception posts a LambdaTask instead.
 */
package app.preview;

import androidx.documentfile.provider.DocumentFile;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.analytics.AnalyticsEvents;
import app.dispatch.LambdaTask;
import app.export.DebugLog;
import app.file.scan.Connectivity;
import app.file.scan.FileCache;
import app.files.store.FileRecordStore;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import model.FileItem;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.ProgressUpdater;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SafUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import lib.pdfeditor.view.MuPDFCore;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The save may block on file I/O; every UI effect is posted through runOnUiThread.
 */
public final class PdfSaveTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final int mode;
    public final Object callback;

    /**
     * Parameter order is owner, mode, kind, callback; for kind 0 the owner must be a
     * PDFPreviewActivity and the callback an ActionCallback.
     */
    public PdfSaveTask(Object o, int i, int i1, Object o1) {
        kind = i1;
        owner = o;
        mode = i;
        callback = o1;
    }

    @Override
    public final void run() {
        // Any Throwable is rethrown unchanged through sneakyThrow, so checked exceptions such as
        // those from createNewFile are allowed in run without a throws clause.
        try {
        switch (kind) {
            case 0: {
                    PDFPreviewActivity activity = (PDFPreviewActivity) owner;
                    int mode = this.mode;
                    PDFPreviewActivity.ActionCallback callback =
                            (PDFPreviewActivity.ActionCallback) this.callback;
                    int spacing = PDFPreviewActivity.DEFAULT_SPACING;
                    FileItem fileItem = activity.currentDocument;
                    // The no-change shortcut is considered only for a document whose settings give
                    // a non-zero select type; otherwise the save always runs.
                    if (fileItem != null && JsonHelper.getSelectType(fileItem.settingsJson) != 0) {
                        // Mode 2 marks every page as edited, numbering from 1: a 3-page document
                        // leaves editedPages holding 1, 2 and 3.
                        if (mode == 2) {
                            activity.editedPages.clear();
                            int page = 0;
                            while (page < activity.pdfCore.countPages()) {
                                activity.editedPages.add(page + 1);
                                page++;
                            }
                        }
                        MuPDFCore pdfCore = activity.pdfCore;
                        // A null pdfCore skips the shortcut. With no changes and no earlier failed
                        // save, PdfPageTask kind 0 calls exportPageToPdf with this mode and then
                        // onComplete, without any progress UI.
                        if (pdfCore != null && !pdfCore.hasChanges()
                                && !activity.hasPendingExport) {
                            // Nothing to save: go on with the action directly
                            activity.runOnUiThread(
                                    new PdfPageTask(activity, mode, 0,
                                            callback));
                            return;
                        }
                    }
                    // Progress is shown on the UI thread before the save starts; the save itself
                    // continues on the current thread.
                    activity.runOnUiThread(
                            new ProgressUpdater(activity, callback));

                    try {
                        long t0 = System.currentTimeMillis();
                        boolean saveResult = false;
                        // With no current document nothing is written and saveResult stays false,
                        // which later leaves the export marked as pending.
                        if (activity.currentDocument != null) {
                            AdLoadState adLoadState = AdLoadState.getInstance(activity);
                            adLoadState.getClass();
                            SafUtil safUtil = AdLoadState.safUtil;
                            // Both checks use the SafUtil kept in AdLoadState's static field, read
                            // after getInstance.
                            boolean hasRootAndExternal = safUtil.isRootExternalStorage();
                            boolean hasSingularAccount =
                                    safUtil.isInRootPath(activity.currentDocument.path);
                            // Direct save is used on Android 11 or later, when full access is granted, or
                            // when the file is not on external storage; only the remaining case
                            // goes through the temp file and content resolver.
                            if (Connectivity.isAndroid11OrLater() || hasRootAndExternal
                                    || !hasSingularAccount) {
                                StringDecoder.decode("H2EhZWhwEWZXdy10BiBTbzhld3MkdmU=", "PLfN8LE4");
                                DebugLog.log();
                                // In-place save through the core; its return value is the success
                                // flag.
                                saveResult =
                                        activity.pdfCore.save(new CancelableDialog(0));
                            } else {
                                StringDecoder.decode("IWEYZVhwK2ZzdzF0MCAXb0BlaXNXdmU=", "DDXvQI5y");
                                synchronized (SyncLock.class) {
                                }
                                File treeRoot =
                                        activity.currentDocument.getFile();
                                DocumentFile target =
                                        SafUtil.findDocument(activity,
                                                treeRoot, false, false);
                                // If no document is found for the file, a plain file-backed
                                // DocumentFile is used, so the copy below still has a URI to open.
                                if (target == null) {
                                    target = DocumentFile.fromFile(
                                            activity.currentDocument.getFile());
                                }
                                File tempDir =
                                        FileCache.getCacheDir(activity, "Temp");
                                // The temp file takes the document's name inside the cache's Temp
                                // directory; a leftover with that name is deleted first, so the
                                // core writes into an empty file.
                                File tempFile = new File(tempDir,
                                        activity.currentDocument.getFile().getName());
                                if (tempFile.exists()) {
                                    tempFile.delete();
                                }
                                tempFile.createNewFile();
                                // Save into a temp file first, then copy it over the document
                                FileOutputStream fos = null;
                                try {
                                    fos = new FileOutputStream(tempFile);
                                    FileDescriptor fd = fos.getFD();
                                    // Without a descriptor the save counts as failed and nothing
                                    // is copied.
                                    if (fd == null) {
                                        saveResult = false;
                                    } else {
                                        saveResult = activity.pdfCore.saveToFd(
                                                fd, false,
                                                new CancelableDialog(0));
                                        // Only a successful save into the temp file is copied over
                                        // the document.
                                        if (saveResult) {
                                            try {
                                                StringDecoder.decode("AkQoUAplOWk2dxljLC1KZltsIi5TeCZzTHNJKTo=",
                                                        "8aGQaFwH");
                                                target.exists();
                                                SyncLock.notifyChanged();
                                                OutputStream pdfOutput = null;
                                                FileInputStream in = null;
                                                try {
                                                    // Mode "wt" opens the target for writing with
                                                    // truncation, so a shorter new PDF leaves none of
                                                    // the old bytes at its end.
                                                    pdfOutput = activity.getContentResolver()
                                                            .openOutputStream(target.getUri(), "wt");
                                                    in = new FileInputStream(tempFile);
                                                    // Copies in 16 KB chunks; the loop ends when read
                                                    // returns -1 at end of file.
                                                    byte[] buf = new byte[16384];
                                                    int n;
                                                    while ((n = in.read(buf)) > 0) {
                                                        if (pdfOutput != null) {
                                                            pdfOutput.write(buf, 0, n);
                                                        }
                                                    }
                                                } catch (Exception ex) {
                                                    // A copy failure makes the whole result a failure
                                                    // even though the temp save succeeded.
                                                    saveResult = false;
                                                    StringDecoder.decode("IWEYZShkKUEgeTY-Zj4RMjo=",
                                                            "XkSDrCrO");
                                                    ex.getMessage();
                                                    DebugLog.log();
                                                } finally {
                                                    try {
                                                        if (pdfOutput != null) {
                                                            pdfOutput.close();
                                                        }
                                                        if (in != null) {
                                                            in.close();
                                                        }
                                                    } catch (Exception closeError) {
                                                        closeError.printStackTrace();
                                                    }
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                } finally {
                                    try {
                                        // Whatever happened above, the temp cache is cleared and
                                        // the temp stream closed here.
                                        FileCache.clearTemp(activity);
                                        if (fos != null) {
                                            fos.close();
                                        }
                                    } catch (Exception closeError) {
                                        closeError.printStackTrace();
                                    }
                                }
                            }
                        }
                        // Results are applied only when this check on the activity passes;
                        // otherwise the outcome is only logged, no result task is posted and the
                        // callback is not called.
                        if (kotlinx.coroutines.B_2.r(activity)) {
                            long t1 = System.currentTimeMillis();
                            StringDecoder.decode("KmEQZQVkF0E_eRQ-Cz4MaSxlOg==", "rjYfUqMe");
                            DebugLog.log();
                                        if (saveResult) {
                                            // Clearing annotationChanged means the
                                            // annotation-saved event is logged once for each set
                                            // of annotation edits.
                                            if (activity.annotationChanged) {
                                                activity.annotationChanged = false;
                                                AnalyticsEvents.logAnnotationSaved(activity);
                                            }
                                            // A successful save clears the pending flag, which
                                            // lets the no-change shortcut apply on the next run.
                                            activity.hasPendingExport = false;
                                            if (activity.currentDocument != null) {
                                                // The record takes the current time and the file's
                                                // new length before it is written to the store.
                                                activity.currentDocument.modifiedTime =
                                                        System.currentTimeMillis();
                                                FileItem savedItem = activity.currentDocument;
                                                savedItem.size = savedItem.getFile().length();
                                                FileRecordStore.updateRecord(
                                                        activity, activity.currentDocument);
                                            }
                                            // The file's own modification time is also set to now,
                                            // if the file exists.
                                            if (activity.currentDocument.getFile().exists()) {
                                                activity.currentDocument.getFile()
                                                        .setLastModified(
                                                                System
                                                                        .currentTimeMillis());
                                            }
                                        } else {
                                            // A failed save leaves hasPendingExport set, so the
                                            // next run writes again even if the core reports no
                                            // changes.
                                            activity.hasPendingExport = true;
                                        }
                                        // SaveResultTask shows a failure toast, or starts the
                                        // follow-up action, on the UI thread.
                                        activity.runOnUiThread(
                                                new SaveResultTask(activity,
                                                        saveResult,
                                                        callback, mode));
                        } else {
                                    StringDecoder.decode("H2EhZWhyEHMCbDAgHXVTYy9zKjog", "rPEoxWv3");
                                    StringDecoder.decode("SSB4YyVpMGk4eVppRiAWbzUgE2EAaWQ=",
                                            "lDe9QFiv");
                                    DebugLog.log();
                                }
                    } catch (Exception ex) {
                        // Any exception on the save path is printed, reported to Crashlytics and
                        // logged, and LambdaTask kind 3 is posted on the UI thread in place of
                        // SaveResultTask.
                        ex.printStackTrace();
                        FirebaseCrashlytics
                                .getInstance()
                                .recordException(ex);
                        StringDecoder.decode("H2EhZWhmFGkbOg==", "hOvihrpK");
                        ex.getMessage();
                        DebugLog.log();
                        activity.runOnUiThread(
                                        new LambdaTask(3, activity,
                                                callback));
                    }
                    return;
                }
            default: {
                    // Here mode is passed as the int argument and callback is cast to serve as the
                    // payload.
                    qa.c_2 target = (qa.c_2) this.owner;
                    target.getClass();
                    ka.n_2 payload = (ka.n_2) ((ka.g_2) this.callback);
                    target.e(this.mode, payload);
                    return;
                }
        }
        } catch (Throwable ex) { throw sneakyThrow(ex); }

    }

    /**
     * Casting to the unchecked type parameter lets the compiler accept a checked Throwable thrown
     * from run; the RuntimeException return type only allows writing "throw sneakyThrow(ex)". It
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package app.preview;

import org.greenrobot.eventbus.EventBus;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.ConvertCallback;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.event.ItemUpdateEvent;
import app.json.JsonHelper;
import kotlinx.coroutines.B_2;
import tracking.EventLogger;
import model.FileItem;
import app.prefs2.SessionState;
import app.prefs2.AppSettings;
import app.files.store.FileRecordStore;

import lib.pdfeditor.view.MuPDFCore;
import lib.pdfeditor.view.ReaderView;

// The `action` field selects which task this runnable performs.
public final class PreviewUpdateRunnable implements Runnable {

    public final PDFPreviewActivity activity;
    public final int action;

    public PreviewUpdateRunnable(PDFPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        PDFPreviewActivity context = activity;
        switch (action) {
            case 0: {
                FileItem fileItem = context.currentDocument;
                fileItem.marked = false;
                FileRecordStore.updateRecord(context, fileItem);
                return;
            }

            case 1: {
                PDFPreviewActivity previewActivity = context;
                previewActivity.getClass();

                // Update preview count
                int count = SessionState.getInstance().count;
                SessionState sessionState = SessionState.getInstance();
                sessionState.count = count + 1;
                sessionState.save();

                // Update file record
                FileItem fileItem = previewActivity.currentDocument;
                if (fileItem != null) {
                    String recentJson = JsonHelper.setRecentTime(fileItem.settingsJson);
                    String pageCount = JsonHelper.setPageCount(previewActivity.pdfCore.countPages(), recentJson);
                    FileItem fileItem2 = previewActivity.currentDocument;
                    fileItem2.settingsJson = pageCount;
                    FileRecordStore.updateRecord(previewActivity, fileItem2);

                    // Update current item event
                    ItemUpdateEvent updateGroupEvent = new ItemUpdateEvent(previewActivity.currentDocument, 3);
                    EventBus.getDefault().post(updateGroupEvent);

                    FileItem fileItem3 = previewActivity.currentDocument;
                    if (fileItem3 != null) {
                        long fileId = fileItem3.id;
                        int mode = AnalyticsEvents.DEFAULT_MODE;
                        SessionState.getInstance().history.add(Long.valueOf(fileId));

                        if (!SessionState.getInstance().dirty) {
                            SessionState.getInstance().dirty = true;
                            String p = AppSettings.get(previewActivity).enabled ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                            String p2 = StringDecoder.decode("", "");
                            EventLogger.logEvent(previewActivity, StringDecoder.decode("", ""), p2, p);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }

            case 2: {
                PDFPreviewActivity previewActivity = context;
                MuPDFCore muPDFCore = previewActivity.pdfCore;
                if (muPDFCore != null && (muPDFCore.hasChanges() || previewActivity.hasPendingExport)) {
                    previewActivity.runOnUiThread(new PreviewToolbarRunnable(previewActivity, 2));
                    return;
                } else {
                    activity.runOnUiThread(new PreviewActionRunnable(previewActivity, 4));
                    return;
                }
            }

            case 3: {
                PDFPreviewActivity previewActivity = context;
                previewActivity.getClass();
                EncryptionAndDecryptionHelper encryptionAndDecryptionHelper = new EncryptionAndDecryptionHelper(previewActivity, new ConvertCallback(previewActivity));
                encryptionAndDecryptionHelper.encryptFile(0, previewActivity.currentDocument.path, previewActivity.pendingFileName);
                return;
            }

            default: {
                activity.getClass();
                if (B_2.r(activity)) {
                    try {
                        ReaderView readerView = activity.readerView;
                        if (readerView != null) {
                            readerView.setCore(activity.pdfCore);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}

package ads;

import android.content.Context;

import app.analytics.AnalyticsEvents;
import app.conversion.BaseFileFragment;
import executor.AppExecutors;
import model.FileItem;
import app.files.store.FileRecordStore;
import app.image.io.StringDecoder;
import app.json.JsonHelper;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsTaskRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

/** Runs either an ad error report or a file protection change, selected by kind. */
public final class PdfTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int code;
    public final String detail;

    public PdfTaskRunnable(Object first, Object second, int code, String detail, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.code = code;
        this.detail = detail;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                HierarchyChangeListener pdfHandler = (HierarchyChangeListener) first;
                if (pdfHandler.callback != null) {
                    pdfHandler.callback.onError((Context) second, new com.google.common.base.d_2(pdfHandler.tag + ":onError, errorCode: " + code + " " + detail, 1));
                }

                SyncLock.getInstance().logError(pdfHandler.tag + ":onError, errorCode: " + code + " " + detail);
                break;
            default:
                BaseFileFragment.ItemListener holder = (BaseFileFragment.ItemListener) first;
                BaseFileFragment fragment = holder.fragment;
                androidx.fragment.app.FragmentActivity act = fragment.getHostActivity();
                String eventName = StringDecoder.decode("", "");
                String s;
                if (fragment.isFromHome) {
                    s = StringDecoder.decode("", "");
                } else {
                    s = StringDecoder.decode("", "");
                }

                AnalyticsEvents.logEvent(act, eventName, s);
                if (fragment.isFromHome) {
                    AnalyticsEvents.logDetailEvent(fragment.getHostActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }

                FileItem fileItem = (FileItem) second;
                if (!fileItem.isProtected()) {
                    (new EncryptionAndDecryptionHelper(fragment.getHostActivity(), new BaseFileFragment.ItemListener.PdfSaveCallback(holder, fileItem, code))).encryptPdf(fileItem.path, detail);
                } else {
                    AnalyticsEvents.logUnlockEvent(fragment.getHostActivity());
                    String decryptPassword = fileItem.settingsJson;
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    String passwordModel = JsonHelper.setPassword(decryptPassword, "");
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    fileItem.settingsJson = passwordModel;
                    fileItem.isProtected = false;
                    FileRecordStore.updateRecord(fragment.getHostActivity(), fileItem);
                    AppExecutors.getInstance().mainThread.execute(new ToolsTaskRunnable(holder, code, 2, fileItem));
                }
        }
    }
}

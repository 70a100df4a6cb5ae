package app.file;

import app.analytics.AnalyticsEvents;
import app.dispatch.LayoutRunnable;
import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import app.prefs2.SessionState;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import com.solrelix.iaplib.helper.IapPurchaseHandler;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import ui.callback.ItemListener;

public final class OfficeFileHelper {

    public boolean started;

    public IapPurchaseHandler adHelper;

    public static OfficeFileHelper instance;

    public static synchronized OfficeFileHelper getInstance() {
        if (instance == null) {
            OfficeFileHelper helper = new OfficeFileHelper();
            helper.started = false;
            instance = helper;
        }
        return instance;
    }

    public static ArrayList getSupportedMimeTypes() {
        String mimeType;

        ArrayList mimeTypes = new ArrayList();

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"))) {
            mimeTypes.add(mimeType);
        }

        ArrayList wordMimeTypes = new ArrayList();

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc"))) {
            wordMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx"))) {
            wordMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("dotm"))) {
            wordMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("dotx"))) {
            wordMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("dot"))) {
            wordMimeTypes.add(mimeType);
        }

        if (!wordMimeTypes.isEmpty()) {
            mimeTypes.addAll(wordMimeTypes);
        }

        ArrayList pptMimeTypes = new ArrayList();

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt"))) {
            pptMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx"))) {
            pptMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pot"))) {
            pptMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptm"))) {
            pptMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("potx"))) {
            pptMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("potm"))) {
            pptMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps"))) {
            pptMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppsx"))) {
            pptMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppsm"))) {
            pptMimeTypes.add(mimeType);
        }

        if (!pptMimeTypes.isEmpty()) {
            mimeTypes.addAll(pptMimeTypes);
        }

        ArrayList xlsMimeTypes = new ArrayList();

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls"))) {
            xlsMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx"))) {
            xlsMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlt"))) {
            xlsMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xltx"))) {
            xlsMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsm"))) {
            xlsMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xltm"))) {
            xlsMimeTypes.add(mimeType);
        }

        if (!TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv"))) {
            xlsMimeTypes.add(mimeType);
        }

        if (!xlsMimeTypes.isEmpty()) {
            mimeTypes.addAll(xlsMimeTypes);
        }

        return mimeTypes;
    }

    public final void loadAd(Context context) {
        IapPurchaseHandler helper = this.adHelper;
        if (helper != null) {
            AdLoadState holder = (AdLoadState) helper.getThird();
            holder.startTime = System.currentTimeMillis();
            StringDecoder.decode("", "");
            synchronized (SyncLock.class) {}
            AppSettings settings = AppSettings.getInstance();
            settings.convertReady = true;
            settings.save();
            AdLoadState.ScanTask.ScanCallback callback = (AdLoadState.ScanTask.ScanCallback) helper.getFirst();
            AdLoadState outer = callback.task.manager;
            ItemListener l = outer.itemListener;
            if (l != null) {
                l.onFinish();
            }
            SessionState s = SessionState.getInstance();
            if (s.active) {
                AnalyticsEvents.logSameStartEvent(0, outer.context);
            }
        }
        if (!this.started) {
            this.started = true;
            Executors.newSingleThreadExecutor()
                    .execute(new LayoutRunnable(4, this, context));
        } else {
            IapPurchaseHandler h2 = this.adHelper;
            if (h2 != null) {
                AdLoadState.ScanTask.ScanCallback callback2 = (AdLoadState.ScanTask.ScanCallback) h2.getFirst();
                AdLoadState manager = callback2.task.manager;
                ItemListener listener = manager.itemListener;
            }
        }
    }
}

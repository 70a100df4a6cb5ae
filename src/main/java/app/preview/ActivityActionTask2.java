package app.preview;

import unreachable.com.google.android.gms.measurement.internal.zzks;
import unreachable.com.google.android.gms.measurement.internal.zzkx;
import unreachable.com.google.android.gms.measurement.internal.zzlw;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

import lib.android.wps.pg.control.Presentation;
import lib.android.wps.system.beans.pagelist.APageListView;
import lib.android.wps.wp.control.PrintWord;
import lib.android.wps.wp.control.Word;

import app.background.AppUtils;
import app.billing.BillingLogs;
import app.billing.BillingServiceConnection;
import app.image.io.StringDecoder;

public final class ActivityActionTask2 implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityActionTask2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PDFPreviewActivity activity = (PDFPreviewActivity) this.target;
                int savedPage = activity.getPreferences(0).getInt(StringDecoder.decode("", "") + activity.defaultTitle, 0);
                AppUtils.lastUpdateMillis = savedPage;
                PDFPreviewActivity.renderPage(activity, savedPage);
                activity.readerView.setCanSelectDelete(!activity.isEditMode);
                return;
            }
            case 1: {
                Word word = (Word) this.target;
                if (word.viewMode == 2) {
                    PrintWord printWord = word.printWord;
                    if (printWord != null) {
                        APageListView view = printWord.getListView();
                        if (view != null && view.getChildCount() == 1) {
                            view.requestLayout();
                        }
                    }
                }
                return;
            }
            case 2: {
                BillingServiceConnection connection = (BillingServiceConnection) this.target;
                connection.client.connectionState = 0;
                connection.client.service = null;
                com.android.billingclient.api.BillingResult result = com.android.billingclient.api.b_2.k;
                connection.client.logEvent(BillingLogs.create(24, 6, result));
                connection.notifySetupFinished(result);
                return;
            }
            case 3:
                ((Presentation) this.target).setViewVisible(true);
                return;
            case 4:
                ((zzks) this.target).j = null;
                return;
            default: {
                zzkx service = ((zzlw) this.target).c;
                service.d = null;
                service.E();
                return;
            }
        }
    }
}

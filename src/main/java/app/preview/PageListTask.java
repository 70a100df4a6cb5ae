package app.preview;

import android.content.Context;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteFullException;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.room.RoomDatabase;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbz;
import unreachable.com.google.android.gms.internal.play_billing.zzb;
import unreachable.com.google.android.gms.measurement.internal.zzfl;
import unreachable.com.google.android.gms.measurement.internal.zzfw;
import unreachable.com.google.android.gms.measurement.internal.zzgp;
import unreachable.com.google.android.gms.measurement.internal.zzgq;
import unreachable.com.google.android.gms.measurement.internal.zzhc;
import unreachable.com.google.android.gms.measurement.internal.zzhj;
import unreachable.com.google.android.gms.measurement.internal.zzhn;
import unreachable.com.google.android.gms.measurement.internal.zzkx;
import unreachable.com.google.android.gms.measurement.internal.zzlw;
import unreachable.com.google.android.gms.measurement.internal.zznc;
import unreachable.com.google.android.gms.measurement.internal.zzo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.db.AppDataBase;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import app.billing.BillingBroadcastReceiver;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import app.listener.TabFileFragment;
import app.data.dao.PageDao;
import model.FileItem;

import java.util.ArrayList;

public final class PageListTask implements Runnable {
    public final int kind;
    public final Object helper;
    public final Object payload;

    public PageListTask(int kind, Object helper, Object payload) {
        this.kind = kind;
        this.helper = helper;
        this.payload = payload;
    }

    public PageListTask(zzgp companion, zzbz binder, zzgp bridge) {
        this.kind = 4;
        this.payload = binder;
        this.helper = companion;
    }

    public PageListTask(BillingBroadcastReceiver receiver, com.android.billingclient.api.BillingResult result) {
        this.kind = 3;
        this.payload = receiver;
        this.helper = result;
    }

    private final void persistPages() {
        ArrayList arrayList = new ArrayList<>();
        for (FileItem item : (ArrayList<FileItem>) this.payload) {
            FileItem refreshed = ((AdLoadState) this.helper).refreshItem(item);
            if (refreshed != null) {
                refreshed.order = item.order;
                refreshed.settingsJson = JsonHelper.markParsed(refreshed.settingsJson);
                arrayList.add(refreshed);
            }
        }
        if (!arrayList.isEmpty()) {
            Context context = ((AdLoadState) this.helper).context;
            try {
                PageDao dao = AppDataBase.getInstance(context).getDao();
                RoomDatabase database = dao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    dao.insertAdapter.insert(arrayList);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                StringDecoder.decode("", "");
                e.getMessage();
                synchronized (SyncLock.class) {}
                // The database can no longer be written, so the process is ended
                if (e.getClass() == SQLiteFullException.class || e.getClass() == SQLiteBlobTooBigException.class) {
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    e.getMessage();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        }
    }

    private final void refreshPageList() {
        try {
            AdLoadState helper = (AdLoadState) this.helper;
            ArrayList arrayList = new ArrayList<>(helper.items);
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            helper.items.size();
            synchronized (SyncLock.class) {}
            helper.sortFiles(arrayList, 3);
            ((TabFileFragment) this.payload).onListLoaded(arrayList);
        } catch (Throwable th) {
            FirebaseCrashlytics.getInstance().recordException(th);
            th.printStackTrace();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PDFPreviewActivity activity = (PDFPreviewActivity) this.helper;
                HorizontalScrollView scrollView = activity.colorScrollView;
                View tab = (View) this.payload;
                int left = (int) tab.getX();
                int right = tab.getWidth() + left;
                ScreenUtils.updateScreenSize(activity);
                scrollView.scrollTo(right - ScreenUtils.screenWidth / 2, 0);
                return;
            }
            case 1:
                persistPages();
                return;
            case 2:
                refreshPageList();
                return;
            case 3: {
                BillingBroadcastReceiver receiver = (BillingBroadcastReceiver) this.payload;
                com.android.billingclient.api.BillingResult result = (com.android.billingclient.api.BillingResult) this.helper;
                if (receiver.manager.listener != null) {
                    receiver.manager.listener.onPurchasesUpdated(result, null);
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 4: {
                zzgp companion = (zzgp) this.helper;
                zzgq client = companion.b;
                zzhj scion = client.a;
                zzhc scheduler = scion.j;
                zzhj.d(scheduler);
                scheduler.n();
                zzbz binder = (zzbz) this.payload;
                zzfw log = scion.i;
                Bundle bundle = new Bundle();
                bundle.putString("package_name", companion.a);
                try {
                    if (binder.zza(bundle) == null) {
                        zzhj.d(log);
                        log.f.b("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    zzhj.d(log);
                    String message = e.getMessage();
                    log.f.c("Exception occurred while retrieving the Install Referrer", message);
                }
                zzhc scheduler2 = client.a.j;
                zzhj.d(scheduler2);
                scheduler2.n();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 5: {
                zzhn service = (zzhn) this.helper;
                service.a.W();
                zznc zznc = service.a;
                zznc.zzl().n();
                zznc.X();
                zzo zzo = (zzo) this.payload;
                Preconditions.checkNotEmpty(zzo.a);
                zznc.g(zzo);
                return;
            }
            default:
                synchronized ((zzlw) this.helper) {
                    ((zzlw) this.helper).a = false;
                    if (!((zzlw) this.helper).c.B()) {
                        ((zzlw) this.helper).c.zzj().m.b("Connected to remote service");
                        zzkx serviceClient = ((zzlw) this.helper).c;
                        zzfl remote = (zzfl) this.payload;
                        serviceClient.n();
                        Preconditions.checkNotNull(remote);
                        serviceClient.d = remote;
                        serviceClient.F();
                        serviceClient.E();
                    }
                }
                return;
        }
    }
}

package startup.iap;

import org.greenrobot.eventbus.EventBus;

import com.solrelix.iaplib.IapRepo;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;


import app.image.io.StringDecoder;
import app.prefs2.AppSettings;

import billing.IapStateListener;

import events.PurchaseEvent;

public final class IapRefreshListener implements IapStateListener {

    public final IapRepo repo;

    public IapRefreshListener(IapRepo repo) {
        this.repo = repo;
    }

    @Override
    public final void onStateChanged() {
        StringDecoder.log("", "");
        repo.isDefaultPurchaseType();
        synchronized (SyncLock.class) {
        }
        repo.purchaseTypeListeners.remove(this);
        AppSettings s = AppSettings.get(PdfApplication.getInstance());
        s.adRemoved = repo.isDefaultPurchaseType();
        AppSettings.get(PdfApplication.getInstance()).save(PdfApplication.getInstance());
        EventBus bus = EventBus.getDefault();
        repo.isDefaultPurchaseType();
        bus.postSticky(new PurchaseEvent(repo.enabled));
    }
}

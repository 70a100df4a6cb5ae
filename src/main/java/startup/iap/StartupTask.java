package startup.iap;

import android.content.Context;

import app.files.CompositeCallback;

import listener.IapStateListener;

import com.solrelix.iaplib.IapRepo;
import com.inmobi.media.s_2;
import unreachable.com.inmobi.sdk.InMobiSdk;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

import java.util.ArrayList;

public final class StartupTask implements Runnable {

    public final int action;

    public StartupTask(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // 0 sets up in-app billing; the other actions start the ad SDK parts
        switch (action) {
            case 0: {
                Context ctx = PdfApplication.getInstance().getApplicationContext();
                IapRepo repo = new IapRepo(ctx);
                repo.billingListener = new CompositeCallback(repo, 3);
                IapStateListener listener = new IapRefreshListener(repo);
                ArrayList<IapStateListener> listeners = repo.purchaseTypeListeners;
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
                repo.querySkuDetail();
                return;
            }
            case 1:
                s_2.d();
                return;
            default:
                InMobiSdk.b();
        }
    }
}

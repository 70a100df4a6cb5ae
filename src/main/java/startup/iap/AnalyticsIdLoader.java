package startup.iap;

import android.text.TextUtils;

import app.dispatch4.Dispatcher;
import app.export.DebugLog;
import app.image.io.StringDecoder;

import callables.AnalyticsCallable;

import com.solrelix.iaplib.IapSkus;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import executors.AnalyticsExecutor;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainLaunchActivity;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import tasks.ResultTask;

public final class AnalyticsIdLoader implements Runnable {

    public final MainLaunchActivity activity;

    public AnalyticsIdLoader(MainLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (TextUtils.isEmpty(IapSkus.appInstanceId)) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
            analytics.getClass();
            ResultTask task;
            try {
                AnalyticsExecutor executor;
                synchronized (FirebaseAnalytics.class) {
                    if (analytics.b == null) {
                        analytics.b = new AnalyticsExecutor(0, 1, 30L, TimeUnit.SECONDS, new ArrayBlockingQueue<>(100));
                    }
                    executor = analytics.b;
                }
                task = Tasks.c(new AnalyticsCallable(analytics, 2), executor);
            } catch (RuntimeException e) {
                analytics.a.zza(5, "Failed to schedule task for getAppInstanceId", null, null, null);
                task = Tasks.d(e);
            }
            task.addListener(new Dispatcher(4));
        }
        if (TextUtils.isEmpty(IapSkus.advertisingId)) {
            try {
                String id = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
                StringDecoder.log("", "");
                StringDecoder.log("", "");
                DebugLog.awaitLockC();
                IapSkus.advertisingId = id;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

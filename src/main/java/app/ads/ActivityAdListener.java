package app.ads;

import app.callbacks.AdLoadListener;
import org.greenrobot.eventbus.EventBus;
import app.events.AdEvent;
import app.image.io.StringDecoder;
import app.ads7.AdLogger;

import android.content.Context;
import android.view.View;

import com.google.common.base.d_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class ActivityAdListener implements AdLoadListener {
    public final ActivityAdLoader owner;

    public ActivityAdListener(ActivityAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onViewAttached(View view) {
        StringDecoder.decode("", "");
        int level = AdLogger.level;
        synchronized (SyncLock.class) {}

        owner.shownTime = System.currentTimeMillis();
        if (view != null) {
            owner.secondAdView = view;
            EventBus.getDefault().post(new AdEvent());
            StringDecoder.decode("", "");
            AdLogger.log();
        }
    }

    @Override
    public final void onResult(d_2 resultCode) {
        StringDecoder.decode("", "");
        resultCode.toString();
        int level = AdLogger.level;
        synchronized (SyncLock.class) {}
    }

    @Override
    public final void onCreate(Context context) {
        StringDecoder.decode("", "");
        int level = AdLogger.level;
        synchronized (SyncLock.class) {}
    }

    @Override
    public final void onDismiss() {
        StringDecoder.decode("", "");
        int level = AdLogger.level;
        synchronized (SyncLock.class) {}
    }
}

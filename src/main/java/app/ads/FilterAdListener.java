package app.ads;

import android.content.Context;
import android.view.View;

import com.google.common.base.d_2;

import app.ads7.AdLogger;
import app.analytics.AnalyticsEvents;
import app.callbacks.AdLoadListener;
import org.greenrobot.eventbus.EventBus;
import events.AdShownEvent;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import app.image.io.StringDecoder;
import tracking.EventLogger;

public final class FilterAdListener implements AdLoadListener {

    public final FilterImageAdLoader owner;

    public FilterAdListener(FilterImageAdLoader filterImageAdLoader) {
        this.owner = filterImageAdLoader;
    }

    @Override
    public final void onViewAttached(View view) {
        FilterImageAdLoader current = FilterImageAdLoader.instance;
        StringDecoder.decode("", "");
        int logLevel = AdLogger.LOG_LEVEL;
        synchronized (SyncLock.class) {
        }

        FilterImageAdLoader filterImageAdLoader = this.owner;
        filterImageAdLoader.shownTime = System.currentTimeMillis();
        if (view != null) {
            filterImageAdLoader.secondAdView = view;
            EventBus.getDefault().post(new AdShownEvent());
            StringDecoder.decode("", "");
            AdLogger.log();
        }
    }

    @Override
    public final void onResult(d_2 result) {
        FilterImageAdLoader current = FilterImageAdLoader.instance;
        StringDecoder.decode("", "");
        result.toString();
        int logLevel = AdLogger.LOG_LEVEL;
        synchronized (SyncLock.class) {
        }
    }

    @Override
    public final void onCreate(Context context) {
        FilterImageAdLoader current = FilterImageAdLoader.instance;
        StringDecoder.decode("", "");
        int logLevel = AdLogger.LOG_LEVEL;
        synchronized (SyncLock.class) {
        }

        int mode = AnalyticsEvents.DEFAULT_MODE;
        String param = StringDecoder.decode("", "");
        String value = StringDecoder.decode("", "");
        EventLogger.logEvent(context, StringDecoder.decode("", ""), param, value);
    }

    @Override
    public final void onDismiss() {
        FilterImageAdLoader current = FilterImageAdLoader.instance;
        StringDecoder.decode("", "");
        int logLevel = AdLogger.LOG_LEVEL;
        synchronized (SyncLock.class) {
        }
    }
}

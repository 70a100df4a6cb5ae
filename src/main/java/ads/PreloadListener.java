package ads;

import android.content.Context;
import android.view.View;

import com.google.common.base.d_2;

import org.greenrobot.eventbus.EventBus;

import app.callbacks.AdLoadListener;
import app.event.HomeAdLoadedEvent;

/**
 * Hears the home native ad's preload request. The first (preloaded) ad goes straight to the shown
 * slot; HomeAdLoadedEvent puts it on screen.
 */
public class PreloadListener implements AdLoadListener {

    public final HomeNativeAds ads;

    public PreloadListener(HomeNativeAds ads) {
        this.ads = ads;
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void onResult(d_2 result) {
    }

    @Override
    public void onViewAttached(View view) {
        // A null view means nothing loaded: no slot changes and no event is posted.
        if (view == null) {
            return;
        }
        // The slot and lastLoadTime change together under the ads' lock; the event goes out only
        // after the lock is let go.
        synchronized (ads) {
            store(view);
            ads.lastLoadTime = System.currentTimeMillis();
        }
        EventBus.getDefault().post(new HomeAdLoadedEvent());
    }

    /** Puts the loaded ad view in its slot; called holding the ads' lock. */
    protected void store(View view) {
        ads.adView = view;
    }

    @Override
    public void onDismiss() {
    }
}

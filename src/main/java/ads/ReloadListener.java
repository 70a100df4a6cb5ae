package ads;

import android.content.Context;
import android.view.View;

import com.google.common.base.d_2;

import org.greenrobot.eventbus.EventBus;

import app.callbacks.AdLoadListener;
import app.event.HomeAdLoadedEvent;

/**
 * Hears the home native ad's reload request. A reload's ad goes to the pending slot; the home
 * screen swaps it in on HomeAdLoadedEvent.
 */
public final class ReloadListener implements AdLoadListener {

    public final HomeNativeAds ads;

    public ReloadListener(HomeNativeAds ads) {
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
        if (view == null) {
            return;
        }
        synchronized (ads) {
            ads.pendingAdView = view;
            ads.lastLoadTime = System.currentTimeMillis();
        }
        EventBus.getDefault().post(new HomeAdLoadedEvent());
    }

    @Override
    public void onDismiss() {
    }
}

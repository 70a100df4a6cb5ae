package app.ads;

import app.mediation.AdLoader;

import app.background2.AdRequestHolder;
import app.ads5.AdRequestParams;
import app.adconfig.AdConfigHelper;
import app.ads.loader.AdLoaderFactory;
import app.util2.AdInitializer;
import app.callbacks.AdLoadListener;
import org.greenrobot.eventbus.EventBus;
import app.events.AdEvent;
import app.image.io.StringDecoder;
import app.ads7.AdLogger;
import app.prefs2.AppSettings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.ADRequestList;
import com.google.common.base.d_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.util.ArrayList;

public final class ActivityAdLoader {

    public static ActivityAdLoader instance;

    public long loadTime;
    public long shownTime;

    public AdLoader firstAd;
    public AdLoader secondAd;
    public View adView;
    public View secondAdView;

    static {
        StringDecoder.decode("", "");
    }

    public static synchronized ActivityAdLoader getInstance() {
        if (instance == null) {
            instance = new ActivityAdLoader();
        }
        return instance;
    }

    public final void releaseAds(Activity activity) {
        StringDecoder.decode("", "");
        int level = AdLogger.level;
        // Enters and leaves the lock without doing anything inside.
        synchronized (SyncLock.class) {}
        if (firstAd != null) {
            firstAd.destroy(activity);
            firstAd = null;
        }
        if (secondAd != null) {
            secondAd.destroy(activity);
            secondAd = null;
        }
        adView = null;
        secondAdView = null;
    }

    public final void removeAdView() {
        if (adView != null) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
    }

    public final synchronized void loadAd(final Activity activity) {
        if (!AdConfigHelper.isOpenHomeAd(activity)){
            StringDecoder.decode("", "");
            AdLogger.log();
            return;
        }


        AppSettings.get(activity);
        // The condition is constant, so loading always stops here.
        if (1 != 0) {
            StringDecoder.decode("", "");
            AdLogger.log();
            return;
        }

        if (firstAd != null) {
            if (System.currentTimeMillis() - shownTime <= AdConfigHelper.getAdLoadExpiredMillis(activity)) {
                return;
            }
            removeAdView();
            releaseAds(activity);
        }

        if (loadTime != 0 && System.currentTimeMillis() - loadTime > AdConfigHelper.getAdRequestExpiredMillis(activity)) {
            removeAdView();
            releaseAds(activity);
        }

        StringDecoder.decode("", "");
        AdInitializer.resolveCountryCode(activity);
        AdLogger.log();

        ADRequestList platformList = new ADRequestList(new AdLoadListener() {

            @Override
            public final void onViewAttached(View view) {
                shownTime = System.currentTimeMillis();
                if (view != null) {
                    adView = view;
                    EventBus.getDefault().post(new AdEvent());
                }
                StringDecoder.decode("", "");
                int level = AdLogger.level;
                synchronized (SyncLock.class) {}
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
        });
        String adId = AppSettings.get(activity).customAdEnabled ? AppSettings.get(activity).customAdId : "";

        StringDecoder.decode("", "");
        AdLogger.log();
        ArrayList<AdRequestParams> platformAds = AdLoaderFactory.createNativeAds(activity, adId);
        putAdFlags(activity, platformAds);
        platformList.addAll(platformAds);
        firstAd = new AdLoader();
        firstAd.load(activity, platformList);
        loadTime = System.currentTimeMillis();
    }
    public static void putAdFlags(Activity activity, ArrayList<AdRequestParams> adRequestParamsList) {
        for (AdRequestParams adRequestParams : adRequestParamsList) {
            AdRequestHolder adRequestHolder = adRequestParams.config;
            if (adRequestHolder != null) {
                Bundle extras = adRequestHolder.bundle;
                if (LocaleManager.isContextRtl(activity)) {
                    extras.putInt(StringDecoder.decode("", ""), 0);
                } else {
                    extras.putInt(StringDecoder.decode("", ""), 1);
                }
            }
        }
    }
}

package app.ads;

import app.mediation.ExitAdLoader;

import display.AdDisplay;
import app.adconfig.AdConfigHelper;
import app.ads.loader.AdLoaderFactory;
import app.util2.AdInitializer;
import remote.RemoteConfig;
import app.callbacks.ExitAdLoadListener;
import app.image.io.StringDecoder;
import app.ads7.AdLogger;
import app.prefs2.AppSettings;
import app.settings.CustomAdSettings;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.ADRequestList;
import com.google.common.base.d_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class ExitAdManager {

    public static ExitAdManager instance;

    public long loadTime;
    public long shownTime;

    public ExitAdLoader ad;
    public View adView;

    static {
        StringDecoder.decode("", "");
    }

    public static synchronized ExitAdManager getInstance() {
        if (instance == null) {
            instance = new ExitAdManager();
        }
        return instance;
    }

    public final void releaseAd(Activity activity) {
        if (ad != null) {
            AdDisplay adapter = ad.adapter;
            if (adapter != null) {
                adapter.destroy(activity);
            }
            ad.requests = null;
            ad.callback = null;
            ad = null;
        }
        adView = null;
        instance = null;
    }

    public final void removeAdView() {
        if (adView != null) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
    }

    public final boolean isAdReady(Activity activity) {
        if (System.currentTimeMillis() - shownTime > AdConfigHelper.getAdLoadExpiredMillis(activity)) {
            removeAdView();
            releaseAd(activity);
            return false;
        } else {
            return adView != null;
        }
    }

    public final synchronized void loadAd(Activity activity) {
        StringDecoder.decode("", "");
        AdInitializer.resolveCountryCode(activity);
        AdLogger.log();

        boolean allowShow = false;
        if (AppSettings.get(activity).customAdEnabled && AppSettings.get(activity).exitAdEnabled) allowShow = true;
        else {
            String string = RemoteConfig.getString("open_exit_quit_ad", "0");
            if (TextUtils.isEmpty(string)) string = "0";
            allowShow = string.equals("1");
        }
        if (!allowShow) return;

        AppSettings.get(activity);
        // The condition is constant, so loading always stops here.
        if (1 != 0) {
            StringDecoder.decode("", "");
            AdLogger.log();
            return;
        }

        if (ad != null && adView != null) {
            if (System.currentTimeMillis() - shownTime <= AdConfigHelper.getAdLoadExpiredMillis(activity)) {
                StringDecoder.decode("", "");
                AdLogger.log();
                return;
            }

            StringDecoder.decode("", "");
            int level = AdLogger.level;
            removeAdView();
            releaseAd(activity);
        }

        if (loadTime != 0 && System.currentTimeMillis() - loadTime > AdConfigHelper.getAdRequestExpiredMillis(activity)) {
            StringDecoder.decode("", "");
            int level = AdLogger.level;
            removeAdView();
            releaseAd(activity);
        }

        StringDecoder.decode("", "");
        AdLogger.log();

        ADRequestList platformList = new ADRequestList(new ExitAdLoadListener() {

            @Override
            public final void onViewShown(View view) {
                shownTime = System.currentTimeMillis();
                StringDecoder.decode("", "");
                int level = AdLogger.level;
                synchronized (SyncLock.class) {}
                if (view != null) {
                    adView = view;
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
        });
        String adId = AppSettings.get(activity).customAdEnabled ? CustomAdSettings.get(activity).exitAdId : "";
        StringDecoder.decode("", "");
        AdLogger.log();
        platformList.addAll(AdLoaderFactory.createInterstitialAds(activity, adId));

        ad = new ExitAdLoader();
        ad.adListener = new ExitAdLoader.ExitAdListener(ad);
        ad.load(activity, platformList);
        loadTime = System.currentTimeMillis();
    }
}

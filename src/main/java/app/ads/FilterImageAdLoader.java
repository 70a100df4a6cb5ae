package app.ads;

import app.mediation.AdLoader;

import app.background2.AdRequestHolder;
import app.ads5.AdRequestParams;
import app.adconfig.AdConfigHelper;
import app.ads.loader.AdLoaderFactory;
import app.util2.AdInitializer;
import app.image.io.StringDecoder;
import app.ads7.AdLogger;
import app.prefs2.AppSettings;
import app.prefs2.AppSettings2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.ADRequestList;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.util.ArrayList;

public final class FilterImageAdLoader {

    public static FilterImageAdLoader instance;

    public long loadTime;
    public long shownTime;

    public AdLoader firstAd;
    public AdLoader secondAd;
    public View adView;
    public View secondAdView;

    static {
        StringDecoder.decode("", "");
    }

    public static synchronized FilterImageAdLoader getInstance() {
        if (instance == null) {
            instance = new FilterImageAdLoader();
        }
        return instance;
    }

    public final void releaseAds(FilterImageActivity activity) {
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

    public final synchronized void loadAd(final FilterImageActivity activity) {
        if (!AdConfigHelper.isOpenFilterBannerAd(activity)){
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
        if (secondAdView != null) {
            long loadExpiredMillis = AdConfigHelper.getAdLoadExpiredMillis(activity);
            if (System.currentTimeMillis() - shownTime > loadExpiredMillis) {
                StringDecoder.decode("", "");
                AdLogger.log();

                removeAdView();
                releaseAds(activity);
            }else {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                AdLogger.log();
                return;

            }
        }
        if (loadTime != 0 && System.currentTimeMillis() - loadTime > AdConfigHelper.getAdRequestExpiredMillis(activity)) {
            StringDecoder.decode("", "");
            AdLogger.log();
            removeAdView();
            releaseAds(activity);
        }

        StringDecoder.decode("", "");
        AdInitializer.resolveCountryCode(activity);
        AdLogger.log();

        ADRequestList platformList = new ADRequestList(new FilterAdListener(this));
        String adId = AppSettings.get(activity).customAdEnabled ? AppSettings.get(activity).customAdId : "";
        boolean debug = AppSettings2.getInstance(activity).debug;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        AdLogger.log();
        ArrayList<AdRequestParams> platformAds = AdLoaderFactory.createMediumNativeAds(activity, adId, debug);
        putAdFlags(activity, platformAds);
        platformList.addAll(platformAds);
        secondAd = new AdLoader();
        secondAd.load(activity, platformList);
        loadTime = System.currentTimeMillis();

        if (debug) {
            AppSettings2 debugSettings = AppSettings2.getInstance(activity);
            debugSettings.debug = false;
            debugSettings.save();
        }
    }

    public static void putAdFlags(Activity activity, ArrayList<AdRequestParams> adRequestParamsList) {
        for (AdRequestParams adRequestParams : adRequestParamsList) {
            AdRequestHolder adRequestHolder = adRequestParams.config;
            if (adRequestHolder != null) {
                Bundle extras = adRequestHolder.bundle;
                if (LocaleManager.isContextRtl(activity)) {
                    extras.putInt(StringDecoder.decode("", ""), 1);
                } else {
                    extras.putInt(StringDecoder.decode("", ""), 0);
                }
            }
        }
    }
}

/*
 * Builds and starts an interstitial ad request for an activity. loadAds resolves the device region
 * and reads AppSettings for the custom consent string and the single-load switch. When tryShowAd
 * reports true it returns without building anything. Otherwise it puts an AdLoadCallback for this
 * manager, the caller's listener and the activity into an ADRequestList, appends the loaders that
 * AdLoaderFactory builds for the region group and load mode, and hands the list to a new AdLoader.
 * loadCallback holds the pending listener that AdLoadCallback and ConsentCallback close and clear.
 */
package app.ads2;

import app.ads.NameUtils;
import app.ads.NameUtils.AdListener;
import app.ads.NameUtils.ConsentListener;
import app.ads.loader.AdLoaderFactory;
import app.image.io.StringDecoder;

import appad.AppIdHolder;

import app.mediation.AdLoader;

import position.AdPositionConfig;

import app.ads7.AdLogger;

import accountunit.AccountUnitHolder;
import adunit.AdUnitHolder;

import app.prefs2.AppSettings;

import app.util2.AdInitializer;

import android.app.Activity;

import com.google.ads.ADRequestList;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.util.ArrayList;

public abstract class BaseAdManager extends InterstitialAdManager {

    /**
     * Set elsewhere; AdLoadCallback.onContextReady closes its dialog listener and nulls it, and
     * ConsentCallback nulls it when not allowed.
     */
    public ConsentListener loadCallback;

    /**
     * Must be called with a live activity, because it is used for settings, region lookup, loader
     * building and the AdLoader.load call.
     */
    public final void loadAds(Activity activity, AdListener callback) {
        NameUtils companion = NameUtils.instance;
        String key = StringDecoder.decode("Dz52bDVhKUY5bBZBUShRPn8-Wz4JbgJlGz1vPVA9bz0MQyd1NHQ_eQ9vHmU9", "pw1HZM1j");
        AdInitializer.resolveCountryCode(activity);
        int level = AdLogger.level;
        synchronized (SyncLock.class) {
        }
        AppSettings.get(activity);
        boolean isPremium = true;
        if (isPremium) {
            String key2 = StringDecoder.decode("fz5QPkU9cmk9dD1yKnUEdBJsKGFSRjpsHEEmPUg9Rz0hdQxzG3ImYjYgK3U7YxFzQSxnclNtIHYVICNkcw==", "pBuza3CY");
            AdLogger.log();
            return;
        }

        // tryShowAd comes from InterstitialAdManager; a true result ends the call, so no second
        // request is built while one can already be shown.
        boolean canShow = tryShowAd(activity);
        if (canShow) {
            String key3 = StringDecoder.decode("fz5QPkU9cmk9dD1yKnUEdBJsKGFSRjpsNEE9PUk9bT0icgtDEGUsaxthK0E8IAZlRnU1bhZ0PXVl", "XYtPHSXa");
            AdLogger.log();
            return;
        }

        // The cast requires the concrete subclass to be a NameUtils, or this line throws
        // ClassCastException. The callback is added before the loaders, so it sits first in the
        // list.
        ADRequestList adManagers = new ADRequestList(new AdLoadCallback((NameUtils) this, callback, activity));
        // When custom consent is off an empty string is passed, not null, so the builder always
        // receives a non-null string.
        String customConsentString = AppSettings.get(activity).useCustomConsent ? AppSettings.get(activity).customConsent : "";
        // singleLoad picks which of the two config sets each region branch below uses: the first
        // when true, the second when false.
        boolean singleLoad = AppSettings.get(activity).singleLoad;

        String key4 = StringDecoder.decode("fz5QPlVzO2EhdHhsN2EQRkdsK0FSLG9vHWQEcgd5ET0g", "oaE1yDQA");
        String key5 = StringDecoder.decode("TCx3aTsgG2UAIC1uHXRRbCYgLHMgcjo=", "uc1I4fQd");
        AdLogger.log();

        String account = AdLoaderFactory.configString001;
        // Resolved a second time here, not reused from the start of the method; hashCode is called
        // on it directly, so it must not be null.
        String region = AdInitializer.resolveCountryCode(activity);
        // Map the region code to the set of ad ids used below
        int regionIndex = -1;
        // String switch in two steps: the hash picks a case and equals confirms the match, because
        // different strings can share a hash. A hash that matches but fails equals, or no match at
        // all, leaves regionIndex at -1, which goes to the default branch.
        switch (region.hashCode()) {
            case 2128:
                if (region.equals(StringDecoder.decode("EFI=", "TzaX04KS"))) {
                    regionIndex = 3;
                }
                break;
            case 2341:
                if (region.equals(StringDecoder.decode("ek4=", "r33lHGPZ"))) {
                    regionIndex = 5;
                }
                break;
            case 2345:
                if (region.equals(StringDecoder.decode("G1I=", "CijwSlrX"))) {
                    regionIndex = 6;
                }
                break;
            case 2347:
                if (region.equals(StringDecoder.decode("HlQ=", "qjWX9xJh"))) {
                    regionIndex = 4;
                }
                break;
            case 2374:
                if (region.equals(StringDecoder.decode("JlA=", "OciAkb1B"))) {
                    regionIndex = 0;
                }
                break;
            case 2638:
                if (region.equals(StringDecoder.decode("CUE=", "WLZfr6qz"))) {
                    regionIndex = 2;
                }
                break;
            case 2718:
                if (region.equals(StringDecoder.decode("B1M=", "19O5TmoO"))) {
                    regionIndex = 1;
                }
                break;
        }

        // Both keys are shared by every branch: resourceKey is paired with a per-branch value in
        // AccountUnitHolder, and sharedKey likewise in AppIdHolder.
        String sharedKey = AdLoaderFactory.configString125;
        String resourceKey = AdLoaderFactory.configString086;
        ArrayList loaders;
        // Every branch calls buildInterstitialAds with the same argument layout: activity, consent
        // string, a position config, five ad unit slots (each holder with count 1, or null), an
        // account holder and an app id holder. Only the config strings differ.
        switch (regionIndex) {
            case 0:
                // Example: for regionIndex 0 with singleLoad true, the position config is
                // configString018 and the app id value is configString143; with singleLoad false
                // they are configString017 and configString142.
                loaders = singleLoad
                        ? AdLoaderFactory.buildInterstitialAds(activity, customConsentString, new AdPositionConfig(AdLoaderFactory.configString018),
                        new AdUnitHolder(AdLoaderFactory.configString233, 1), new AdUnitHolder(AdLoaderFactory.configString234, 1),
                        new AdUnitHolder(AdLoaderFactory.configString235, 1), new AdUnitHolder(AdLoaderFactory.configString065, 1), null,
                        new AccountUnitHolder(resourceKey, AdLoaderFactory.configString104), new AppIdHolder(sharedKey, AdLoaderFactory.configString143))
                        : AdLoaderFactory.buildInterstitialAds(activity, customConsentString, new AdPositionConfig(AdLoaderFactory.configString017),
                        new AdUnitHolder(AdLoaderFactory.configString230, 1), new AdUnitHolder(AdLoaderFactory.configString231, 1),
                        new AdUnitHolder(AdLoaderFactory.configString232, 1), new AdUnitHolder(AdLoaderFactory.configString064, 1), null,
                        new AccountUnitHolder(resourceKey, AdLoaderFactory.configString103), new AppIdHolder(sharedKey, AdLoaderFactory.configString142));
                break;
            case 1:
                loaders = singleLoad
                        ? AdLoaderFactory.buildInterstitialAds(activity, customConsentString, new AdPositionConfig(AdLoaderFactory.configString020),
                        new AdUnitHolder(AdLoaderFactory.configString239, 1), new AdUnitHolder(AdLoaderFactory.configString240, 1),
                        new AdUnitHolder(AdLoaderFactory.configString241, 1), new AdUnitHolder(AdLoaderFactory.configString067, 1), null,
                        new AccountUnitHolder(resourceKey, AdLoaderFactory.configString106), new AppIdHolder(sharedKey, AdLoaderFactory.configString145))
                        : AdLoaderFactory.buildInterstitialAds(activity, customConsentString, new AdPositionConfig(AdLoaderFactory.configString019),
                        new AdUnitHolder(AdLoaderFactory.configString236, 1), new AdUnitHolder(AdLoaderFactory.configString237, 1),
                        new AdUnitHolder(AdLoaderFactory.configString238, 1), new AdUnitHolder(AdLoaderFactory.configString066, 1), null,
                        new AccountUnitHolder(resourceKey, AdLoaderFactory.configString105), new AppIdHolder(sharedKey, AdLoaderFactory.configString144));
                break;
            // Indexes 2, 3 and 4 fall through to one shared config set.
            case 2:
            case 3:
            case 4:
                loaders = singleLoad
                        ? AdLoaderFactory.buildInterstitialAds(activity, customConsentString, new AdPositionConfig(AdLoaderFactory.configString022),
                        new AdUnitHolder(AdLoaderFactory.configString245, 1), new AdUnitHolder(AdLoaderFactory.configString246, 1),
                        new AdUnitHolder(AdLoaderFactory.configString247, 1), new AdUnitHolder(AdLoaderFactory.configString069, 1), null,
                        new AccountUnitHolder(resourceKey, AdLoaderFactory.configString108), new AppIdHolder(sharedKey, AdLoaderFactory.configString147))
                        : AdLoaderFactory.buildInterstitialAds(activity, customConsentString, new AdPositionConfig(AdLoaderFactory.configString021),
                        new AdUnitHolder(AdLoaderFactory.configString242, 1), new AdUnitHolder(AdLoaderFactory.configString243, 1),
                        new AdUnitHolder(AdLoaderFactory.configString244, 1), new AdUnitHolder(AdLoaderFactory.configString068, 1), null,
                        new AccountUnitHolder(resourceKey, AdLoaderFactory.configString107), new AppIdHolder(sharedKey, AdLoaderFactory.configString146));
                break;
            // This group passes null for the first two ad unit slots, so the builder gets only
            // three unit holders plus the account and app id holders.
            case 5:
                loaders = singleLoad
                        ? AdLoaderFactory.buildInterstitialAds(activity, customConsentString, new AdPositionConfig(AdLoaderFactory.configString024),
                        null, null, new AdUnitHolder(AdLoaderFactory.configString249, 1),
                        new AdUnitHolder(AdLoaderFactory.configString071, 1), null,
                        new AccountUnitHolder(resourceKey, AdLoaderFactory.configString110), new AppIdHolder(sharedKey, AdLoaderFactory.configString149))
                        : AdLoaderFactory.buildInterstitialAds(activity, customConsentString, new AdPositionConfig(AdLoaderFactory.configString023),
                        null, null, new AdUnitHolder(AdLoaderFactory.configString248, 1),
                        new AdUnitHolder(AdLoaderFactory.configString070, 1), null,
                        new AccountUnitHolder(resourceKey, AdLoaderFactory.configString109), new AppIdHolder(sharedKey, AdLoaderFactory.configString148));
                break;
            case 6:
                loaders = singleLoad
                        ? AdLoaderFactory.buildInterstitialAds(activity, customConsentString, new AdPositionConfig(AdLoaderFactory.configString026),
                        new AdUnitHolder(AdLoaderFactory.configString253, 1), new AdUnitHolder(AdLoaderFactory.configString254, 1),
                        new AdUnitHolder(AdLoaderFactory.configString255, 1), new AdUnitHolder(AdLoaderFactory.configString073, 1), null,
                        new AccountUnitHolder(resourceKey, AdLoaderFactory.configString112), new AppIdHolder(sharedKey, AdLoaderFactory.configString151))
                        : AdLoaderFactory.buildInterstitialAds(activity, customConsentString, new AdPositionConfig(AdLoaderFactory.configString025),
                        new AdUnitHolder(AdLoaderFactory.configString250, 1), new AdUnitHolder(AdLoaderFactory.configString251, 1),
                        new AdUnitHolder(AdLoaderFactory.configString252, 1), new AdUnitHolder(AdLoaderFactory.configString072, 1), null,
                        new AccountUnitHolder(resourceKey, AdLoaderFactory.configString111), new AppIdHolder(sharedKey, AdLoaderFactory.configString150));
                break;
            // Used for regionIndex -1 as well, and it is the only branch that fills the fifth ad
            // unit slot, which every other branch leaves null.
            default:
                loaders = singleLoad
                        ? AdLoaderFactory.buildInterstitialAds(activity, customConsentString, new AdPositionConfig(AdLoaderFactory.configString016),
                        new AdUnitHolder(AdLoaderFactory.configString227, 1), new AdUnitHolder(AdLoaderFactory.configString228, 1),
                        new AdUnitHolder(AdLoaderFactory.configString229, 1), new AdUnitHolder(AdLoaderFactory.configString063, 1),
                        new AdUnitHolder(AdLoaderFactory.configString045, 1),
                        new AccountUnitHolder(resourceKey, AdLoaderFactory.configString102), new AppIdHolder(sharedKey, AdLoaderFactory.configString141))
                        : AdLoaderFactory.buildInterstitialAds(activity, customConsentString, new AdPositionConfig(AdLoaderFactory.configString015),
                        new AdUnitHolder(AdLoaderFactory.configString224, 1), new AdUnitHolder(AdLoaderFactory.configString225, 1),
                        new AdUnitHolder(AdLoaderFactory.configString226, 1), new AdUnitHolder(AdLoaderFactory.configString062, 1),
                        new AdUnitHolder(AdLoaderFactory.configString044, 1),
                        new AccountUnitHolder(resourceKey, AdLoaderFactory.configString101), new AppIdHolder(sharedKey, AdLoaderFactory.configString140));
                break;
        }
        // The loaders are appended after the AdLoadCallback entry, keeping the callback first in
        // the list.
        adManagers.addAll(loaders);
        // Each call replaces any previous interstitialAd with a fresh AdLoader.
        this.interstitialAd = new AdLoader();
        this.interstitialAd.load(activity, adManagers);
        // Stamped right after load is called, so it marks when this request was started.
        lastShowTime = System.currentTimeMillis();
    }

}

package app.ads2;

import app.ads.NameUtils;
import app.ads.NameUtils.AdListener;
import app.ads.NameUtils.ConsentListener;
import app.ads.loader.AdLoaderFactory;
import app.background2.ResourceHelper;
import app.image.io.StringDecoder;

import adkey.KeyedAdUnit;

import adload.AdLoadRunner;

import adsource.PrimaryAdSource;

import app.ads7.AdLogger;

import adunit.ExtraAdUnit;
import adunit.FallbackAdUnit;
import adunit.TieredAdUnit;

import app.prefs2.AppSettings;

import app.util2.AdInitializer;

import android.app.Activity;

import com.google.ads.ADRequestList;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.util.ArrayList;

/**
 * Chooses ad unit ids by region and single-load setting, then starts loading interstitials.
 */
public abstract class BaseAdManager extends InterstitialAdManager {

    public ConsentListener loadCallback;

    public final void loadAds(Activity activity, AdListener callback) {
        NameUtils companion = NameUtils.instance;
        String key = StringDecoder.decode("Dz52bDVhKUY5bBZBUShRPn8-Wz4JbgJlGz1vPVA9bz0MQyd1NHQ_eQ9vHmU9", "pw1HZM1j");
        AdInitializer.resolveCountryCode(activity);
        int level = AdLogger.level;
        synchronized (SyncLock.class) {
        }
        AppSettings.get(activity);
        // isPremium is always true, so this method returns here and nothing below runs.
        boolean isPremium = true;
        if (isPremium) {
            String key2 = StringDecoder.decode("fz5QPkU9cmk9dD1yKnUEdBJsKGFSRjpsHEEmPUg9Rz0hdQxzG3ImYjYgK3U7YxFzQSxnclNtIHYVICNkcw==", "pBuza3CY");
            AdLogger.log();
            return;
        }

        // If an ad can be shown right away, no new load is started.
        boolean canShow = tryShowAd(activity);
        if (canShow) {
            String key3 = StringDecoder.decode("fz5QPkU9cmk9dD1yKnUEdBJsKGFSRjpsNEE9PUk9bT0icgtDEGUsaxthK0E8IAZlRnU1bhZ0PXVl", "XYtPHSXa");
            AdLogger.log();
            return;
        }

        ADRequestList adManagers = new ADRequestList(new AdLoadCallback((NameUtils) this, callback, activity));
        // An empty string is passed when custom consent is off.
        String customConsentString = AppSettings.get(activity).useCustomConsent ? AppSettings.get(activity).customConsent : "";
        boolean singleLoad = AppSettings.get(activity).singleLoad;

        String key4 = StringDecoder.decode("fz5QPlVzO2EhdHhsN2EQRkdsK0FSLG9vHWQEcgd5ET0g", "oaE1yDQA");
        String key5 = StringDecoder.decode("TCx3aTsgG2UAIC1uHXRRbCYgLHMgcjo=", "uc1I4fQd");
        AdLogger.log();

        String account = AdLoaderFactory.account;
        String region = AdInitializer.resolveCountryCode(activity);
        // Map the region code to the set of ad ids used below
        int regionIndex = -1;
        // Switch on the hash code, then equals, to map region strings to indexes; an unmatched
        // region stays -1 and takes the default branch.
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

        String sharedKey = AdLoaderFactory.sharedKey;
        String resourceKey = AdLoaderFactory.resourceKey;
        ArrayList loaders;
        // Indexes 2, 3 and 4 share one id set; index 5 passes no tier-one and tier-two units; only
        // the default branch includes a fallback unit.
        switch (regionIndex) {
            case 0:
                loaders = singleLoad
                        ? AdLoaderFactory.buildAdLoaders(activity, customConsentString, new PrimaryAdSource(AdLoaderFactory.firstPrimaryIdSingle),
                        new TieredAdUnit(AdLoaderFactory.firstTierOneIdSingle, 1), new TieredAdUnit(AdLoaderFactory.firstTierTwoIdSingle, 1),
                        new TieredAdUnit(AdLoaderFactory.firstTierThreeIdSingle, 1), new ExtraAdUnit(AdLoaderFactory.firstExtraIdSingle, 1), null,
                        new ResourceHelper(resourceKey, AdLoaderFactory.firstResourceIdSingle), new KeyedAdUnit(sharedKey, AdLoaderFactory.firstKeyedIdSingle))
                        : AdLoaderFactory.buildAdLoaders(activity, customConsentString, new PrimaryAdSource(AdLoaderFactory.firstPrimaryId),
                        new TieredAdUnit(AdLoaderFactory.firstTierOneId, 1), new TieredAdUnit(AdLoaderFactory.firstTierTwoId, 1),
                        new TieredAdUnit(AdLoaderFactory.firstTierThreeId, 1), new ExtraAdUnit(AdLoaderFactory.firstExtraId, 1), null,
                        new ResourceHelper(resourceKey, AdLoaderFactory.firstResourceId), new KeyedAdUnit(sharedKey, AdLoaderFactory.firstKeyedId));
                break;
            case 1:
                loaders = singleLoad
                        ? AdLoaderFactory.buildAdLoaders(activity, customConsentString, new PrimaryAdSource(AdLoaderFactory.secondPrimaryIdSingle),
                        new TieredAdUnit(AdLoaderFactory.secondTierOneIdSingle, 1), new TieredAdUnit(AdLoaderFactory.secondTierTwoIdSingle, 1),
                        new TieredAdUnit(AdLoaderFactory.secondTierThreeIdSingle, 1), new ExtraAdUnit(AdLoaderFactory.secondExtraIdSingle, 1), null,
                        new ResourceHelper(resourceKey, AdLoaderFactory.secondResourceIdSingle), new KeyedAdUnit(sharedKey, AdLoaderFactory.secondKeyedIdSingle))
                        : AdLoaderFactory.buildAdLoaders(activity, customConsentString, new PrimaryAdSource(AdLoaderFactory.secondPrimaryId),
                        new TieredAdUnit(AdLoaderFactory.secondTierOneId, 1), new TieredAdUnit(AdLoaderFactory.secondTierTwoId, 1),
                        new TieredAdUnit(AdLoaderFactory.secondTierThreeId, 1), new ExtraAdUnit(AdLoaderFactory.secondExtraId, 1), null,
                        new ResourceHelper(resourceKey, AdLoaderFactory.secondResourceId), new KeyedAdUnit(sharedKey, AdLoaderFactory.secondKeyedId));
                break;
            case 2:
            case 3:
            case 4:
                loaders = singleLoad
                        ? AdLoaderFactory.buildAdLoaders(activity, customConsentString, new PrimaryAdSource(AdLoaderFactory.thirdPrimaryIdSingle),
                        new TieredAdUnit(AdLoaderFactory.thirdTierOneIdSingle, 1), new TieredAdUnit(AdLoaderFactory.thirdTierTwoIdSingle, 1),
                        new TieredAdUnit(AdLoaderFactory.thirdTierThreeIdSingle, 1), new ExtraAdUnit(AdLoaderFactory.thirdExtraIdSingle, 1), null,
                        new ResourceHelper(resourceKey, AdLoaderFactory.thirdResourceIdSingle), new KeyedAdUnit(sharedKey, AdLoaderFactory.thirdKeyedIdSingle))
                        : AdLoaderFactory.buildAdLoaders(activity, customConsentString, new PrimaryAdSource(AdLoaderFactory.thirdPrimaryId),
                        new TieredAdUnit(AdLoaderFactory.thirdTierOneId, 1), new TieredAdUnit(AdLoaderFactory.thirdTierTwoId, 1),
                        new TieredAdUnit(AdLoaderFactory.thirdTierThreeId, 1), new ExtraAdUnit(AdLoaderFactory.thirdExtraId, 1), null,
                        new ResourceHelper(resourceKey, AdLoaderFactory.thirdResourceId), new KeyedAdUnit(sharedKey, AdLoaderFactory.thirdKeyedId));
                break;
            case 5:
                loaders = singleLoad
                        ? AdLoaderFactory.buildAdLoaders(activity, customConsentString, new PrimaryAdSource(AdLoaderFactory.fourthPrimaryIdSingle),
                        null, null, new TieredAdUnit(AdLoaderFactory.fourthTierThreeIdSingle, 1),
                        new ExtraAdUnit(AdLoaderFactory.fourthExtraIdSingle, 1), null,
                        new ResourceHelper(resourceKey, AdLoaderFactory.fourthResourceIdSingle), new KeyedAdUnit(sharedKey, AdLoaderFactory.fourthKeyedIdSingle))
                        : AdLoaderFactory.buildAdLoaders(activity, customConsentString, new PrimaryAdSource(AdLoaderFactory.fourthPrimaryId),
                        null, null, new TieredAdUnit(AdLoaderFactory.fourthTierThreeId, 1),
                        new ExtraAdUnit(AdLoaderFactory.fourthExtraId, 1), null,
                        new ResourceHelper(resourceKey, AdLoaderFactory.fourthResourceId), new KeyedAdUnit(sharedKey, AdLoaderFactory.fourthKeyedId));
                break;
            case 6:
                loaders = singleLoad
                        ? AdLoaderFactory.buildAdLoaders(activity, customConsentString, new PrimaryAdSource(AdLoaderFactory.fifthPrimaryIdSingle),
                        new TieredAdUnit(AdLoaderFactory.fifthTierOneIdSingle, 1), new TieredAdUnit(AdLoaderFactory.fifthTierTwoIdSingle, 1),
                        new TieredAdUnit(AdLoaderFactory.fifthTierThreeIdSingle, 1), new ExtraAdUnit(AdLoaderFactory.fifthExtraIdSingle, 1), null,
                        new ResourceHelper(resourceKey, AdLoaderFactory.fifthResourceIdSingle), new KeyedAdUnit(sharedKey, AdLoaderFactory.fifthKeyedIdSingle))
                        : AdLoaderFactory.buildAdLoaders(activity, customConsentString, new PrimaryAdSource(AdLoaderFactory.fifthPrimaryId),
                        new TieredAdUnit(AdLoaderFactory.fifthTierOneId, 1), new TieredAdUnit(AdLoaderFactory.fifthTierTwoId, 1),
                        new TieredAdUnit(AdLoaderFactory.fifthTierThreeId, 1), new ExtraAdUnit(AdLoaderFactory.fifthExtraId, 1), null,
                        new ResourceHelper(resourceKey, AdLoaderFactory.fifthResourceId), new KeyedAdUnit(sharedKey, AdLoaderFactory.fifthKeyedId));
                break;
            default:
                loaders = singleLoad
                        ? AdLoaderFactory.buildAdLoaders(activity, customConsentString, new PrimaryAdSource(AdLoaderFactory.basePrimaryIdSingle),
                        new TieredAdUnit(AdLoaderFactory.baseTierOneIdSingle, 1), new TieredAdUnit(AdLoaderFactory.baseTierTwoIdSingle, 1),
                        new TieredAdUnit(AdLoaderFactory.baseTierThreeIdSingle, 1), new ExtraAdUnit(AdLoaderFactory.baseExtraIdSingle, 1),
                        new FallbackAdUnit(AdLoaderFactory.baseFallbackIdSingle, 1),
                        new ResourceHelper(resourceKey, AdLoaderFactory.baseResourceIdSingle), new KeyedAdUnit(sharedKey, AdLoaderFactory.baseKeyedIdSingle))
                        : AdLoaderFactory.buildAdLoaders(activity, customConsentString, new PrimaryAdSource(AdLoaderFactory.basePrimaryId),
                        new TieredAdUnit(AdLoaderFactory.baseTierOneId, 1), new TieredAdUnit(AdLoaderFactory.baseTierTwoId, 1),
                        new TieredAdUnit(AdLoaderFactory.baseTierThreeId, 1), new ExtraAdUnit(AdLoaderFactory.baseExtraId, 1),
                        new FallbackAdUnit(AdLoaderFactory.baseFallbackId, 1),
                        new ResourceHelper(resourceKey, AdLoaderFactory.baseResourceId), new KeyedAdUnit(sharedKey, AdLoaderFactory.baseKeyedId));
                break;
        }
        adManagers.addAll(loaders);
        // A new runner replaces any previous one before loading starts.
        this.interstitialAd = new AdLoadRunner();
        this.interstitialAd.start(activity, adManagers);
        // lastShowTime is set when loading starts, not when an ad is shown.
        lastShowTime = System.currentTimeMillis();
    }

}

package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.ads.ADRequestList;
import com.google.common.base.d_2;

import app.adconfig.AdConfigHelper;
import app.ads7.ActivityHelper;
import app.ads7.AdLogger;
import app.callbacks.ContextResetListener;
import app.util2.AdInitializer;
import dialog.DialogListener;
import display.AdController;
import display.AdDisplay;
import app.ads.loader.AdLoaderFactory;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import app.mediation.AdLoader;
import appad.AppIdHolder;
import position.AdPositionConfig;
import remote.RemoteConfig;
import app.prefs2.AppSettings;
import adunit.AdUnitHolder;
import accountunit.AccountUnitHolder;
import app.image.io.StringDecoder;

import java.util.ArrayList;

public final class InterstitialAdManager {

    public AdLoader adLoader;
    public long lastShownTime;
    public DialogListener listener;
    public long lastLoadTime;
    public boolean isShowing;

    public static InterstitialAdManager instance;

    static {
        StringDecoder.decode("", "");
    }

    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public final void releaseLoader(Activity activity) {
        int logLevel;
        StringDecoder.decode("", "");
        logLevel = AdLogger.LOG_LEVEL;
        synchronized (SyncLock.class) {
        }

        AdLoader adLoader = this.adLoader;
        if (adLoader != null) {
            AdDisplay adDisplay = adLoader.display;
            if (adDisplay != null) {
                adDisplay.destroy(activity);
            }
            adLoader.pending = null;
            adLoader.callback = null;
            this.adLoader = null;
        }
    }

    public final boolean isAdAvailable(Activity activity) {
        AdLoader adLoader = this.adLoader;
        if (adLoader != null) {
            AdController adController = adLoader.display;
            boolean loaded = adController != null && adController.isLoaded();
            if (loaded) {
                if (System.currentTimeMillis() - this.lastShownTime > AdConfigHelper.getAdLoadExpiredMillis(activity)) {
                    String msg = StringDecoder.decode("", "");
                    int logLevel2 = MessageUtils.mode;
                    this.releaseLoader(activity);
                    return false;
                } else {
                    String msg = StringDecoder.decode("", "");
                    int logLevel = AdLogger.LOG_LEVEL;
                    synchronized (SyncLock.class) {
                    }

                    return true;
                }
            }
        }

        return false;
    }

    public final void showAd(final Activity activity) {
        StringDecoder.decode("", "");
        AdInitializer.resolveCountryCode(activity);
        int logLevel = AdLogger.LOG_LEVEL;
        synchronized (SyncLock.class) {
        }

        if (this.isShowing) {
            StringDecoder.decode("", "");
            AdLogger.log();
            StringDecoder.decode("", "");
            int mode = MessageUtils.mode;
            this.releaseLoader(activity);
            this.isShowing = false;
        }

        if (ActivityHelper.isFinishing(activity)) {
            return;
        }

        if (this.isAdAvailable(activity)) {
            StringDecoder.decode("", "");
            AdLogger.log();
            return;
        }

        boolean enabled;
        if (activity == null) {
            enabled = false;
        } else if (AppSettings.getSettings(activity).adEnabled
                && AppSettings.getSettings(activity).bannerEnabled) {
            enabled = true;
        } else {
            String config = RemoteConfig.getString("open_convert_full_ad", "0");
            enabled = (!TextUtils.isEmpty(config) ? config : "0").equals("1");
        }

        if (!enabled) {
            StringDecoder.decode("", "");
            AdLogger.log();
            return;
        }

        AppSettings.getSettings(activity);
        // Constant condition: loading always stops here and the code below is never reached.
        if (true) {
            StringDecoder.decode("", "");
            AdLogger.log();
            return;
        }

        AdLoader currentLoader = this.adLoader;
        boolean loading;
        if (currentLoader != null) {
            AdController controller = currentLoader.display;
            loading = controller != null ? !controller.isLoaded() : true;
        } else {
            loading = false;
        }

        if (loading) {
            StringDecoder.decode("", "");
            AdLogger.log();
            return;
        }

        AdLoader otherLoader = NameUtils.getInstance().interstitialAd;
        boolean otherLoading;
        if (otherLoader != null) {
            AdController controller = otherLoader.display;
            otherLoading = controller != null ? !controller.isLoaded() : true;
        } else {
            otherLoading = false;
        }

        if (otherLoading) {
            StringDecoder.decode("", "");
            AdLogger.log();
            return;
        }

        if (NameUtils.getInstance().isLoadingFor(activity)) {
            StringDecoder.decode("", "");
            AdLogger.log();
            return;
        }

        if (this.lastLoadTime != 0L && System.currentTimeMillis() - this.lastLoadTime > AdConfigHelper.getAdRequestExpiredMillis(activity)) {
            StringDecoder.decode("", "");
            int mode = MessageUtils.mode;
            this.releaseLoader(activity);
        }

        StringDecoder.decode("", "");
        AdLogger.log();
        ADRequestList requestList = new ADRequestList(new ContextResetListener() {

            @Override
            public final void onResult(d_2 result) {
                DialogListener dialogListener = InterstitialAdManager.this.listener;
                if (dialogListener != null) {
                    dialogListener.onAdFailed();
                }

                InterstitialAdManager current = InterstitialAdManager.instance;
                StringDecoder.decode("", "");
                result.toString();
                int logLevel = AdLogger.LOG_LEVEL;
                synchronized (SyncLock.class) {
                }

                InterstitialAdManager.this.releaseLoader(activity);
            }

            @Override
            public final void onCreate(Context context) {
                InterstitialAdManager current = InterstitialAdManager.instance;
                StringDecoder.decode("", "");
                int logLevel = AdLogger.LOG_LEVEL;
                synchronized (SyncLock.class) {
                }
            }

            @Override
            public final void onContextReady(Context context) {
                InterstitialAdManager current = InterstitialAdManager.instance;
                StringDecoder.decode("", "");
                int logLevel = AdLogger.LOG_LEVEL;
                synchronized (SyncLock.class) {
                }

                ActivityHelper.isShowing = false;
                DialogListener dialogListener = InterstitialAdManager.this.listener;
                if (dialogListener != null) {
                    dialogListener.close();
                }

                InterstitialAdManager.this.releaseLoader(activity);
            }

            @Override
            public final void onReset() {
                InterstitialAdManager.this.lastShownTime = System.currentTimeMillis();
                InterstitialAdManager current = InterstitialAdManager.instance;
                StringDecoder.decode("", "");
                int logLevel = AdLogger.LOG_LEVEL;
                synchronized (SyncLock.class) {
                }

                StringDecoder.decode("", "");
                int mode = MessageUtils.mode;
                DialogListener dialogListener = InterstitialAdManager.this.listener;
                if (dialogListener != null) {
                    dialogListener.onAdShown();
                }
            }
        });
        String adTag = AppSettings.getSettings(activity).adEnabled ? AppSettings.getSettings(activity).adTag : "";
        boolean secondary = AppSettings.getSettings(activity).shouldUseSecondary;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        AdLogger.log();

        String defaultConfig = AdLoaderFactory.configString001;
        String placement = AdInitializer.resolveCountryCode(activity);
        int region = -1;
        switch (placement.hashCode()) {
            case 2128:
                if (placement.equals(StringDecoder.decode("", ""))) {
                    region = 3;
                }
                break;
            case 2341:
                if (placement.equals(StringDecoder.decode("", ""))) {
                    region = 5;
                }
                break;
            case 2345:
                if (placement.equals(StringDecoder.decode("", ""))) {
                    region = 6;
                }
                break;
            case 2347:
                if (placement.equals(StringDecoder.decode("", ""))) {
                    region = 4;
                }
                break;
            case 2374:
                if (placement.equals(StringDecoder.decode("", ""))) {
                    region = 0;
                }
                break;
            case 2638:
                if (placement.equals(StringDecoder.decode("", ""))) {
                    region = 2;
                }
                break;
            case 2718:
                if (placement.equals(StringDecoder.decode("", ""))) {
                    region = 1;
                }
                break;
        }

        String loadAccount = AdLoaderFactory.configString125;
        String accountId = AdLoaderFactory.configString086;
        ArrayList loaders;
        switch (region) {
            case 0:
                loaders = secondary
                        ? AdLoaderFactory.buildInterstitialAds(activity, adTag, new AdPositionConfig(AdLoaderFactory.configString030),
                        new AdUnitHolder(AdLoaderFactory.configString265, 1), new AdUnitHolder(AdLoaderFactory.configString266, 1),
                        new AdUnitHolder(AdLoaderFactory.configString267, 1), new AdUnitHolder(AdLoaderFactory.configString077, 1), null,
                        new AccountUnitHolder(accountId, AdLoaderFactory.configString116), new AppIdHolder(loadAccount, AdLoaderFactory.configString155))
                        : AdLoaderFactory.buildInterstitialAds(activity, adTag, new AdPositionConfig(AdLoaderFactory.configString029),
                        new AdUnitHolder(AdLoaderFactory.configString262, 1), new AdUnitHolder(AdLoaderFactory.configString263, 1),
                        new AdUnitHolder(AdLoaderFactory.configString264, 1), new AdUnitHolder(AdLoaderFactory.configString076, 1), null,
                        new AccountUnitHolder(accountId, AdLoaderFactory.configString115), new AppIdHolder(loadAccount, AdLoaderFactory.configString154));
                break;

            case 1:
                loaders = secondary
                        ? AdLoaderFactory.buildInterstitialAds(activity, adTag, new AdPositionConfig(AdLoaderFactory.configString032),
                        new AdUnitHolder(AdLoaderFactory.configString271, 1), new AdUnitHolder(AdLoaderFactory.configString272, 1),
                        new AdUnitHolder(AdLoaderFactory.configString273, 1), new AdUnitHolder(AdLoaderFactory.configString079, 1), null,
                        new AccountUnitHolder(accountId, AdLoaderFactory.configString118), new AppIdHolder(loadAccount, AdLoaderFactory.configString157))
                        : AdLoaderFactory.buildInterstitialAds(activity, adTag, new AdPositionConfig(AdLoaderFactory.configString031),
                        new AdUnitHolder(AdLoaderFactory.configString268, 1), new AdUnitHolder(AdLoaderFactory.configString269, 1),
                        new AdUnitHolder(AdLoaderFactory.configString270, 1), new AdUnitHolder(AdLoaderFactory.configString078, 1), null,
                        new AccountUnitHolder(accountId, AdLoaderFactory.configString117), new AppIdHolder(loadAccount, AdLoaderFactory.configString156));
                break;

            case 2:
            case 3:
            case 4:
                loaders = secondary
                        ? AdLoaderFactory.buildInterstitialAds(activity, adTag, new AdPositionConfig(AdLoaderFactory.configString034),
                        new AdUnitHolder(AdLoaderFactory.configString277, 1), new AdUnitHolder(AdLoaderFactory.configString278, 1),
                        new AdUnitHolder(AdLoaderFactory.configString279, 1), new AdUnitHolder(AdLoaderFactory.configString081, 1), null,
                        new AccountUnitHolder(accountId, AdLoaderFactory.configString120), new AppIdHolder(loadAccount, AdLoaderFactory.configString159))
                        : AdLoaderFactory.buildInterstitialAds(activity, adTag, new AdPositionConfig(AdLoaderFactory.configString033),
                        new AdUnitHolder(AdLoaderFactory.configString274, 1), new AdUnitHolder(AdLoaderFactory.configString275, 1),
                        new AdUnitHolder(AdLoaderFactory.configString276, 1), new AdUnitHolder(AdLoaderFactory.configString080, 1), null,
                        new AccountUnitHolder(accountId, AdLoaderFactory.configString119), new AppIdHolder(loadAccount, AdLoaderFactory.configString158));
                break;

            case 5:
                loaders = secondary
                        ? AdLoaderFactory.buildInterstitialAds(activity, adTag, new AdPositionConfig(AdLoaderFactory.configString036), null, null,
                        new AdUnitHolder(AdLoaderFactory.configString281, 1), new AdUnitHolder(AdLoaderFactory.configString083, 1), null,
                        new AccountUnitHolder(accountId, AdLoaderFactory.configString122), new AppIdHolder(loadAccount, AdLoaderFactory.configString161))
                        : AdLoaderFactory.buildInterstitialAds(activity, adTag, new AdPositionConfig(AdLoaderFactory.configString035), null, null,
                        new AdUnitHolder(AdLoaderFactory.configString280, 1), new AdUnitHolder(AdLoaderFactory.configString082, 1), null,
                        new AccountUnitHolder(accountId, AdLoaderFactory.configString121), new AppIdHolder(loadAccount, AdLoaderFactory.configString160));
                break;

            case 6:
                loaders = secondary
                        ? AdLoaderFactory.buildInterstitialAds(activity, adTag, new AdPositionConfig(AdLoaderFactory.configString038),
                        new AdUnitHolder(AdLoaderFactory.configString285, 1), new AdUnitHolder(AdLoaderFactory.configString286, 1),
                        new AdUnitHolder(AdLoaderFactory.configString287, 1), new AdUnitHolder(AdLoaderFactory.configString085, 1), null,
                        new AccountUnitHolder(accountId, AdLoaderFactory.configString124), new AppIdHolder(loadAccount, AdLoaderFactory.configString163))
                        : AdLoaderFactory.buildInterstitialAds(activity, adTag, new AdPositionConfig(AdLoaderFactory.configString037),
                        new AdUnitHolder(AdLoaderFactory.configString282, 1), new AdUnitHolder(AdLoaderFactory.configString283, 1),
                        new AdUnitHolder(AdLoaderFactory.configString284, 1), new AdUnitHolder(AdLoaderFactory.configString084, 1), null,
                        new AccountUnitHolder(accountId, AdLoaderFactory.configString123), new AppIdHolder(loadAccount, AdLoaderFactory.configString162));
                break;

            default:
                loaders = secondary
                        ? AdLoaderFactory.buildInterstitialAds(activity, adTag, new AdPositionConfig(AdLoaderFactory.configString028),
                        new AdUnitHolder(AdLoaderFactory.configString259, 1), new AdUnitHolder(AdLoaderFactory.configString260, 1),
                        new AdUnitHolder(AdLoaderFactory.configString261, 1), new AdUnitHolder(AdLoaderFactory.configString075, 1),
                        new AdUnitHolder(AdLoaderFactory.configString047, 1),
                        new AccountUnitHolder(accountId, AdLoaderFactory.configString114), new AppIdHolder(loadAccount, AdLoaderFactory.configString153))
                        : AdLoaderFactory.buildInterstitialAds(activity, adTag, new AdPositionConfig(AdLoaderFactory.configString027),
                        new AdUnitHolder(AdLoaderFactory.configString256, 1), new AdUnitHolder(AdLoaderFactory.configString257, 1),
                        new AdUnitHolder(AdLoaderFactory.configString258, 1), new AdUnitHolder(AdLoaderFactory.configString074, 1),
                        new AdUnitHolder(AdLoaderFactory.configString046, 1),
                        new AccountUnitHolder(accountId, AdLoaderFactory.configString113), new AppIdHolder(loadAccount, AdLoaderFactory.configString152));
                break;
        }

        requestList.addAll(loaders);

        (this.adLoader = new AdLoader()).load(activity, requestList);
        this.lastLoadTime = System.currentTimeMillis();
    }

    public final void loadAd(final Activity activity, final DialogListener listener) {
        StringDecoder.decode("", "");
        int logLevel = AdLogger.LOG_LEVEL;
        synchronized (SyncLock.class) {
        }

        this.listener = listener;
        if (ActivityHelper.isWithinCooldown(activity)) {
            ActivityHelper.isShowing = false;
            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }

        AppSettings.getSettings(activity);
        // Constant condition: the ad is never shown from here and the code below is never reached.
        if (true) {
            StringDecoder.decode("", "");
            AdLogger.log();
            ActivityHelper.isShowing = false;
            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }

        try {
            AdLoader currentLoader = this.adLoader;
            if (currentLoader != null) {
                this.isShowing = true;
                AdController.AdLoadCallback callback = new AdController.AdLoadCallback() {
                    @Override
                    public final void onComplete(boolean success) {
                        InterstitialAdManager current = InterstitialAdManager.instance;
                        StringDecoder.decode("", "");
                        int logLevel = AdLogger.LOG_LEVEL;
                        synchronized (SyncLock.class) {
                        }

                        if (success) {
                            ActivityHelper.lastShownTime = System.currentTimeMillis();
                            StringDecoder.decode("", "");
                            int mode = MessageUtils.mode;
                            if (listener != null) {
                                listener.onResult(true);
                            }
                        } else {
                            ActivityHelper.isShowing = false;
                            InterstitialAdManager.this.showAd(activity);
                            if (listener != null) {
                                listener.onResult(false);
                            }
                        }

                        InterstitialAdManager.this.lastShownTime = 0L;
                    }
                };
                AdController controller = currentLoader.display;
                if (controller != null && controller.isLoaded()) {
                    currentLoader.display.show(activity, callback);
                } else {
                    callback.onComplete(false);
                }
            } else {
                ActivityHelper.isShowing = false;
                if (listener != null) {
                    listener.onResult(false);
                }

                this.showAd(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onResult(false);
            }
        }
    }
}

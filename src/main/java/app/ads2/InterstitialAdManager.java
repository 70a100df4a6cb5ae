package app.ads2;

import android.app.Activity;

import app.adconfig.AdConfigHelper;
import app.mediation.AdLoader;
import app.ads7.AdLogger;
import app.dispatch.StringUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import app.ads.NameUtils;

/**
 * Abstract base for interstitial ads.
 * Owns common timestamp fields and the isAdReady()/tryShowAd() state machine.
 * No wrappers — callers access the public fields directly.
 */
public abstract class InterstitialAdManager {

    public AdLoader interstitialAd;
    public long loadTime;       // 记录当前广告加载完成时间
    public long lastShowTime;   // 记录上次显示时间
    public boolean showPending; // 是否等待下次展示

    public abstract void loadAd(Activity activity);
    public final boolean isAdReady(Activity activity) {

        // 情况1: 广告实例不存在或未加载
        if (interstitialAd == null || interstitialAd.display == null || !interstitialAd.display.isLoaded()) {
            return false;
        }

        // 情况2: 广告已缓存超过指定时间，判定为过期
        if (loadTime != 0 && (System.currentTimeMillis() - loadTime > AdConfigHelper.getAdLoadExpiredMillis(activity))) {
            loadAd(activity);
            return false;
        }

        // 满足以上条件，广告可用
        NameUtils tracker = NameUtils.instance;
        StringUtils.get("", "");
        int level = AdLogger.level;
        synchronized (SyncLock.class) {}
        return true;

    }
    
    public final boolean tryShowAd(Activity activity) {
        // 一次性广告原则，判定是否挂起
        if (showPending) {
            NameUtils tracker = NameUtils.instance;
            StringUtils.get("", "");
            int level = AdLogger.level;
            synchronized (SyncLock.class) {}
            loadAd(activity); // 重新加载
            showPending = false;
            return false;
        }

        // 广告已加载完成 → 允许业务方立即显示
        if (isAdReady(activity)) {
            NameUtils tracker = NameUtils.instance;
            StringUtils.get("", "");
            AdLogger.log();
            return true;
        }
        
        // 距离上次显示已超过指定时间，重新加载
        if (lastShowTime != 0 && System.currentTimeMillis() - lastShowTime > AdConfigHelper.getAdRequestExpiredMillis(activity)) {
            NameUtils tracker = NameUtils.instance;
            StringUtils.get("", "");
            AdLogger.log();
            loadAd(activity);
            return false;
        }
        
        // 表示广告正在加载，无需重复请求
        if (interstitialAd != null) {
            NameUtils tracker = NameUtils.instance;
            StringUtils.get("", "");
            AdLogger.log();
            return true;
        }

        // 兜底
        return false;
    }

}

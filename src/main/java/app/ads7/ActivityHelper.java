package app.ads7;

import app.ads.AdInstanceHolder;
import app.ads.InterstitialAdManager;
import app.ads.NameUtils;

import dialog.DialogListener;

import app.adconfig.AdConfigHelper;
import app.base.ThemedActivity;
import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import app.util2.AdInitializer;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.EmptyActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class ActivityHelper {
    public static boolean isShowing = false;
    public static long lastShownTime = 0;

    static {
        StringDecoder.decode("", "");
    }

    public static void bindAdLabel(ThemedActivity themedActivity, View view) {
        if (themedActivity != null && view != null) {
            String strResolveCountryCode = AdInitializer.resolveCountryCode(themedActivity);
            boolean z = StringDecoder.decode("", "").equalsIgnoreCase(strResolveCountryCode);
            boolean zStartsWith = LocaleManager.getLocaleByIndex(LocaleManager.getSavedLanguageIndex(themedActivity)).getLanguage().startsWith("");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            synchronized (SyncLock.class) {
            }
            if (z && zStartsWith) {
                View viewFindViewById = view.findViewById(R.id.adLabel);
                if (viewFindViewById instanceof TextView) {
                    ((TextView) viewFindViewById).setText(themedActivity.getString(R.string.ads));
                }
            }
        }
    }

    public static boolean hasAdAvailable(Activity activity) {
        Activity activityEnsureActivity = EmptyActivity.ensureActivity(activity);
        if (!InterstitialAdManager.getInstance().isAdAvailable(activityEnsureActivity) && !NameUtils.getInstance().isAdReady(activityEnsureActivity)) {
            AdInstanceHolder adInstanceHolder = AdInstanceHolder.instance;
            synchronized (AdInstanceHolder.class) {
                if (AdInstanceHolder.instance == null) {
                    AdInstanceHolder.instance = new AdInstanceHolder();
                }
                adInstanceHolder = AdInstanceHolder.instance;
            }
            adInstanceHolder.getClass();
            return false;
        }
        return true;
    }

    /** True when there is no activity to show an ad over, or it is going away. */
    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isWithinCooldown(Activity activity) {
        StringDecoder.decode("", "");
        int state = AdLogger.STATE_IDLE;
        synchronized (SyncLock.class) {
        }
        StringDecoder.decode("", "");
        System.currentTimeMillis();
        AdLogger.acquireAdLock();
        StringDecoder.decode("", "");
        AdConfigHelper.getAdInterval(activity);
        AdLogger.acquireAdLock();
        if (lastShownTime == 0 || System.currentTimeMillis() - lastShownTime >= AdConfigHelper.getAdInterval(activity) * 1000) {
            return false;
        }
        StringDecoder.decode("", "");
        AdConfigHelper.getAdInterval(activity);
        StringDecoder.decode("", "");
        int i = MessageUtils.mode;
        return true;
    }

    public static void release() {
        NameUtils.getInstance().dialogListener = null;
        InterstitialAdManager.getInstance().listener = null;
    }

    public static void showAd(Activity activity) {
        Activity activityEnsureActivity = EmptyActivity.ensureActivity(activity);
        AppSettings.get(activityEnsureActivity);
        if (true) {
            return;
        }
        if (NameUtils.getInstance().isAdReady(activityEnsureActivity)) {
            StringDecoder.decode("", "");
            int i = AdLogger.STATE_IDLE;
            synchronized (SyncLock.class) {
            }
            NameUtils.getInstance().showAd(activityEnsureActivity, null);
            return;
        }
        if (InterstitialAdManager.getInstance().isAdAvailable(activityEnsureActivity)) {
            StringDecoder.decode("", "");
            AdLogger.acquireAppOpenLock();
            InterstitialAdManager.getInstance().loadAd(activityEnsureActivity, null);
        }
    }

    public static void showAdThen(FragmentActivity fragmentActivity, DialogListener dialogListener) {
        Activity activityEnsureActivity = EmptyActivity.ensureActivity(fragmentActivity);
        AppSettings.get(activityEnsureActivity);
        if (true) {
            dialogListener.onResult(false);
            return;
        }
        if (NameUtils.getInstance().isAdReady(activityEnsureActivity)) {
            NameUtils.getInstance().showAd(activityEnsureActivity, dialogListener);
            return;
        }
        if (InterstitialAdManager.getInstance().isAdAvailable(activityEnsureActivity)) {
            InterstitialAdManager.getInstance().loadAd(activityEnsureActivity, dialogListener);
            return;
        }
        StringDecoder.decode("", "");
        int i = AdLogger.STATE_IDLE;
        synchronized (SyncLock.class) {
        }
        dialogListener.onResult(false);
    }
}

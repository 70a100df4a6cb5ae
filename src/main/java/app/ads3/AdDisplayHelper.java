package app.ads3;

import app.analytics.AnalyticsEvents;

import android.app.Activity;
import android.text.TextUtils;

import app.callback.AdCallback;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.DateUtils;

import java.util.Locale;

public final class AdDisplayHelper {

    public static boolean isTargetLocale(Locale locale) {
        if (locale == null)
            return false;
        try {
            String country = locale.getCountry();
            String language = locale.getLanguage();
            if (!TextUtils.isEmpty(country) && country.equalsIgnoreCase(StringDecoder.decode("", "")))
                return true;
            if (!TextUtils.isEmpty(language))
                return language.toLowerCase().startsWith(StringDecoder.decode("", "")) || language.toLowerCase().startsWith(StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void showAd(Activity activity, String adType, AdCallback callback) {
    }

    public static boolean showAdForAction(Activity activity, int actionType, AdCallback callback) {
        AdConfig2 config = AdConfig2.getInstance();
        if (config.rated && config.enabled)
            return false;
        if (actionType == 1) {
            showAd(activity, StringDecoder.decode("", ""), callback);
            AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return true;
        } else if (actionType == 6) {
            showAd(activity, StringDecoder.decode("", ""), callback);
            AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return true;
        } else if (actionType == 7) {
            showAd(activity, StringDecoder.decode("", ""), callback);
            AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return true;
        } else if (actionType == 8 || actionType == 9) {
            showAd(activity, String.valueOf(actionType), callback);
            AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), String.valueOf(actionType));
            return true;
        } else if (config.launchCount > 2) {
            return false;
        } else if (DateUtils.isSameDay(config.lastShownTime, System.currentTimeMillis())) {
            return false;
        } else if (config.dismissCount == 5 || config.pendingReset) {
            config.pendingReset = false;
            showAd(activity, StringDecoder.decode("", ""), callback);
            AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return true;
        } else if (config.firstPromptState == 1) {
            config.firstPromptState = 2;
            showAd(activity, StringDecoder.decode("", ""), callback);
            AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return true;
        } else if (config.secondPromptState == 1) {
            config.secondPromptState = 2;
            showAd(activity, StringDecoder.decode("", ""), callback);
            AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return true;
        } else if (config.thirdPromptState == 2) {
            config.thirdPromptState = 3;
            showAd(activity, StringDecoder.decode("", ""), callback);
            AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return true;
        } else {
            return false;
        }
    }
}

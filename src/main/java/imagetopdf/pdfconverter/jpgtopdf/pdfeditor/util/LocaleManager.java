package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import app.export.DebugLog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import androidx.core.text.TextUtilsCompat;

import java.util.Locale;
import java.util.Objects;

public final class LocaleManager {
    public static Locale appLocale;
    public static Locale pendingLocale;

    public static Locale normalizeLocale(Locale locale) {
        if (locale.getLanguage().equals("zh")) {
            if (locale.toLanguageTag().contains("zh-Hans")) {
                locale = Locale.SIMPLIFIED_CHINESE;
            } else if (locale.toLanguageTag().contains("zh-Hant")) {
                locale = Locale.TAIWAN;
            } else if (locale.getCountry().equals("CN")) {
                locale = Locale.SIMPLIFIED_CHINESE;
            } else {
                locale = Locale.TAIWAN;
            }
        }

        return locale;
    }

    public static Locale getAppLocale() {
        if (appLocale == null) {
            appLocale = Locale.getDefault();
        }

        return appLocale;
    }

    public static int getSavedLanguageIndex(Context context) {
        int index = -1;
        if (context == null) {
            return -1;
        }
        try {
            PrefsStore.getUserInstance(context);
            index = PrefsStore.getResourceInstance(context).getInt(-1, "res_d_key_language");
        } catch (Exception e) {
            e.printStackTrace();
        }
        synchronized (LogUtil.class) {}
        return index;
    }

    public static Locale getLocaleByIndex(int index) {
        Locale mapped = null;

        try {
            mapped = LocaleMapper.getLocaleForIndex(index, PdfApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Locale result;
        if (mapped != null) {
            result = mapped;
        } else {
            result = getSystemLocale();
        }

        return result;
    }

    // Tries the default list, then the adjusted default list, then the system configuration.
    public static Locale getSystemLocale() {
        Locale locale;
        if (Build.VERSION.SDK_INT < 24) {
            locale = Resources.getSystem().getConfiguration().locale;
        } else {
            LocaleList defaultList = LocaleList.getDefault();
            if (defaultList.size() > 0) {
                locale = defaultList.get(0);
                Objects.toString(locale);
                synchronized (LogUtil.class) {}
            } else {
                locale = null;
            }

            if (locale == null) {
                LocaleList adjustedList = LocaleList.getAdjustedDefault();
                if (adjustedList.size() > 0) {
                    locale = adjustedList.get(0);
                    Objects.toString(locale);
                    DebugLog.trace();
                }
            }

            if (locale == null) {
                locale = Resources.getSystem().getConfiguration().getLocales().get(0);
                Objects.toString(locale);
                DebugLog.trace();
            }
        }

        return locale;
    }

    public static boolean isHindiLocale(Locale locale) {
        if (locale == null) {
            return false;
        } else {
            String language = locale.getLanguage();
            locale.toString();
            synchronized (LogUtil.class) {}
            return language.startsWith("hi");
        }
    }

    public static boolean isContextRtl(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        int defaultDirection = android.view.View.LAYOUT_DIRECTION_LTR;
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 1;
    }

    // Consumes the pending locale and reports whether it is left-to-right and not Hindi.
    public static boolean isPendingLocaleLtr() {
        Locale locale = pendingLocale;
        pendingLocale = null;
        Objects.toString(locale);
        synchronized (LogUtil.class) {}
        return TextUtils.getLayoutDirectionFromLocale(locale) != 1 && !isHindiLocale(locale);
    }

    public static Context applyLocale(Context context, boolean updateAppLocale) {
        try {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            int index = getSavedLanguageIndex(context);

            Locale locale = getLocaleByIndex(index);
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= 24) {
                LocaleList.getDefault();
                LocaleList list = new LocaleList(new Locale[]{locale});
                LocaleList.setDefault(list);
                configuration.setLocales(list);
                Locale.setDefault(Locale.Category.DISPLAY, locale);
                Locale.setDefault(Locale.Category.FORMAT, locale);
            }

            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            if (updateAppLocale) {
                appLocale = locale;
            }

            return context.createConfigurationContext(configuration);
        } catch (Exception e) {
            e.printStackTrace();
            return context;
        }
    }
}

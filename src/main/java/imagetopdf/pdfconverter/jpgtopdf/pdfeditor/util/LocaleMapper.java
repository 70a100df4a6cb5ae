package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.prefs2.AppSettings;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class LocaleMapper {

    public static final List<String> languageCodes = Arrays.asList(
            "en", "pt", "it", "ar", "tr", "es", "es", "de", "in", "fr",
            "ru", "fa", "ja", "zh", "zh", "hi", "ms", "pl", "ko", "th"
    );

    public static final String[] languageNames = new String[]{
            "English", "繁體中文", "简体中文", "Português", "Indonesia", "Melayu",
            "हिंदी", "العربية", "Español", "Français", "Italiano", "Русский",
            "Türkçe", "Deutsch", "日本語", "Español (México)", "فارسی", "Polski", "한국어", "ภาษาไทย"
    };

    public static final String[] languageNamesNative = new String[]{
            "English", "Português", "Italiano", "العربية", "Türkçe", "Español",
            "Español (México)", "Deutsch", "Indonesia", "Français", "Русский", "فارسی",
            "日本語", "繁體中文", "简体中文", "हिंदी", "Melayu", "Polski", "한국어", "ภาษาไทย"
    };

    // Stores the chosen language index where LocaleManager.getSavedLanguageIndex reads it.
    public static void saveSelection(int index, Context context) {
        PrefsStore store = PrefsStore.getResourceInstance(context);
        store.prefs.edit().putInt("res_d_key_language", index).apply();
    }

    public static Locale getLocaleForIndex(int index, Context context) {
        Locale result;

        // Variant 8 uses the order of languageNames, any other the order of languageNamesNative.
        boolean useListedOrder = AppSettings.get(context).variant == 8;

        if (useListedOrder) {
            switch (index) {
                case 0: result = Locale.ENGLISH; break;
                case 1: result = Locale.TAIWAN; break;
                case 2: result = Locale.SIMPLIFIED_CHINESE; break;
                case 3: result = new Locale("pt", "BR"); break;
                case 4: result = new Locale("in", "ID"); break;
                case 5: result = new Locale("ms"); break;
                case 6: result = new Locale("hi"); break;
                case 7: result = new Locale("ar"); break;
                case 8: result = new Locale("es"); break;
                case 9: result = Locale.FRENCH; break;
                case 10: result = Locale.ITALY; break;
                case 11: result = new Locale("ru"); break;
                case 12: result = new Locale("tr"); break;
                case 13: result = Locale.GERMANY; break;
                case 14: result = new Locale("ja"); break;
                case 15: result = new Locale("es", "MX"); break;
                case 16: result = new Locale("fa"); break;
                case 17: result = new Locale("pl"); break;
                case 18: result = Locale.KOREAN; break;
                case 19: result = new Locale("th"); break;
                default: {
                    result = LocaleManager.getSystemLocale();
                    if (TextUtils.getLayoutDirectionFromLocale(result) == View.LAYOUT_DIRECTION_RTL &&
                            !languageCodes.contains(result.getLanguage())) {
                        result = Locale.ENGLISH;
                    }
                }
            }
        } else {
            switch (index) {
                case 0: result = Locale.ENGLISH; break;
                case 1: result = new Locale("pt", "BR"); break;
                case 2: result = Locale.ITALY; break;
                case 3: result = new Locale("ar"); break;
                case 4: result = new Locale("tr"); break;
                case 5: result = new Locale("es"); break;
                case 6: result = new Locale("es", "MX"); break;
                case 7: result = Locale.GERMANY; break;
                case 8: result = new Locale("in", "ID"); break;
                case 9: result = Locale.FRENCH; break;
                case 10: result = new Locale("ru"); break;
                case 11: result = new Locale("fa"); break;
                case 12: result = new Locale("ja"); break;
                case 13: result = Locale.TAIWAN; break;
                case 14: result = Locale.SIMPLIFIED_CHINESE; break;
                case 15: result = new Locale("hi"); break;
                case 16: result = new Locale("ms"); break;
                case 17: result = new Locale("pl"); break;
                case 18: result = Locale.KOREAN; break;
                case 19: result = new Locale("th"); break;
                default: {
                    result = LocaleManager.getSystemLocale();
                    if (TextUtils.getLayoutDirectionFromLocale(result) == View.LAYOUT_DIRECTION_RTL &&
                            !languageCodes.contains(result.getLanguage())) {
                        result = Locale.ENGLISH;
                    }
                }
            }
        }

        Objects.toString(result);
        synchronized (LogUtil.class) {}
        return result;
    }
}

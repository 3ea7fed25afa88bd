/*
 * Translates between the app's own language codes, such as "zh-tw" or "en-GB", and Java Locale
 * objects. convertIntoAppLanguage maps a device locale to an app code. getAppLanguage and
 * containAppLanguage check a code against the language_update_list string array and fall back to
 * "en". convertIntoLocale and convertIntoLocaleCode turn a stored app code back into a Locale or a
 * bare language.
 */
package jp.co.solvirel.smartmair.util;

import java.util.Locale;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;

public class LocaleSupport {
    private static final String SCRIPT_HANT = "Hant";
    private static final String SCRIPT_HANS = "Hans";

    private static final String LANGUAGE_JA = "ja";
    private static final String LANGUAGE_ZHCN = "zh-cn";
    private static final String LANGUAGE_ZHTW = "zh-tw";
    private static final String LANGUAGE_ENAU = "en-AU";
    private static final String LANGUAGE_ENGB = "en-GB";
    private static final String LANGUAGE_ID = "id";

    private static final String OS_LANGUAGE_EN = "en";
    private static final String OS_LANGUAGE_ZH = "zh";
    private static final String OS_LANGUAGE_IN = "in";
    private static final String OS_COUNTRY_AU = "AU";
    private static final String OS_COUNTRY_GB = "GB";

    public static String convertIntoLocaleCode(String appCode) {
        // Chinese variants collapse to "zh"; every other code, including "en-GB", is returned
        // unchanged.
        switch (appCode) {
            case LANGUAGE_ZHCN:
            case LANGUAGE_ZHTW:
                return OS_LANGUAGE_ZH;
        }
        return appCode;
    }

    public static Locale convertIntoLocale(String appCode) {
        switch (appCode) {
            case LANGUAGE_JA:
                return new Locale(appCode);
            case LANGUAGE_ZHCN:
                return Locale.CHINA;
            case LANGUAGE_ZHTW:
                return Locale.TAIWAN;
            // Region codes are split explicitly because new Locale("en-AU") would treat the whole
            // string as a language.
            case LANGUAGE_ENAU:
                return new Locale(OS_LANGUAGE_EN, OS_COUNTRY_AU);
            case LANGUAGE_ENGB:
                return new Locale(OS_LANGUAGE_EN, OS_COUNTRY_GB);
            case OS_LANGUAGE_EN:
                return Locale.ENGLISH;
        }
        // Any other code, for example "id", becomes a language-only locale.
        return new Locale(appCode);
    }

    public static String convertIntoAppLanguage(Locale locale) {
        String language = locale.getLanguage();
        switch (language) {
            case OS_LANGUAGE_ZH:
                return convertIntoAppLanguageZH(language);
            case OS_LANGUAGE_EN:
                return convertIntoAppLanguageEN(locale);
            // Java can report Indonesian as the legacy code "in", which is mapped to the app's
            // "id".
            case OS_LANGUAGE_IN:
                return LANGUAGE_ID;
        }
        return language;
    }

    public static String getAppLanguage(String language) {
        if (containAppLanguage(language)) {
            return language;
        }
        // Codes missing from the resource list fall back to English.
        return "en";
    }

    public static boolean containAppLanguage(String language) {
        String[] languages = AirconApp.getInstance().getResources().getStringArray(R.array.language_update_list);
        for (String lang : languages) {
            if (language.equals(lang)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false only for exactly "ja"; every other code allows switching.
     */
    public static boolean canTempUnitSwitching(String language) {
        // 日本語は摂氏のみ
        return !language.equals(LocaleSupport.LANGUAGE_JA);
    }

    private static String convertIntoAppLanguageEN(Locale locale) {
        String language = locale.getLanguage();
        if (!language.equals(OS_LANGUAGE_EN)) {
            return language;
        }
        String country = locale.getCountry();
        // Only Australian and British English keep a region, e.g. en_GB gives "en-GB" while en_US
        // gives "en".
        switch (country) {
            case OS_COUNTRY_AU:
            case OS_COUNTRY_GB:
                return language + "-" + country;
        }
        return language;
    }

    private static String convertIntoAppLanguageZH(String language) {
        // The script comes from the default locale, not from the locale passed to
        // convertIntoAppLanguage; with no matching script the plain "zh" is returned.
        String script = Locale.getDefault().getScript();
        switch (script) {
            case SCRIPT_HANS:
                return LANGUAGE_ZHCN;
            case SCRIPT_HANT:
                return LANGUAGE_ZHTW;
        }
        return language;
    }
}

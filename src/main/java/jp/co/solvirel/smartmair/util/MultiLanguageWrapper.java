/*
 * Reads the device locale, and builds contexts whose resources use a chosen app language.
 */
package jp.co.solvirel.smartmair.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * アプリ表示言語の切り替え
 */
public class MultiLanguageWrapper {

    /**
     * @return the first locale of the device settings
     */
    public static Locale getSystemLocale(final Configuration configuration) {
        // From API 24 the configuration holds a list of locales. Before that, only the single
        // locale field exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    /**
     * @param language the app language code (LocaleSupport); null or "" keeps the device language
     * @return a context whose resources are in that language
     */
    public static Context wrap(final Context context, final String language) {
        if (language == null || language.isEmpty()) {
            return context;
        }
        // The current configuration is copied, so only the locale changes and the passed context
        // keeps its own resources.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(LocaleSupport.convertIntoLocale(language));
        // A new context is returned; the language applies only to resources loaded through that
        // returned context.
        return context.createConfigurationContext(configuration);
    }
}

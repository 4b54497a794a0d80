package com.cz.EightKLiveTv.Utlis;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the app language chosen by the user (a language code such as "en" or "ar") and applies it
 * to activity contexts.
 */
public class LocaleHelper {

    private static final String PREFS_NAME = "LocaleHelper";
    private static final String SELECTED_LANGUAGE = "selected_language";

    /**
     * Wraps the base context of an activity with the saved language, or with defaultLanguage when
     * none has been saved yet.
     */
    public static Context onAttach(Context context, String defaultLanguage) {
        // Falls back to defaultLanguage, not to the device language as getLanguage does.
        String lang = getPersistedData(context, defaultLanguage);
        return setLocale(context, lang);
    }

    /**
     * The saved language code, or the default locale's language when none is saved.
     */
    public static String getLanguage(Context context) {
        return getPersistedData(context, Locale.getDefault().getLanguage());
    }

    /**
     * Saves the language and returns a context whose resources use it.
     */
    public static Context setLocale(Context context, String language) {
        // Persisting also happens when called from onAttach, so the default gets saved on first
        // launch. After that, getLanguage returns it instead of the device language.
        persist(context, language);
        return updateResources(context, language);
    }

    private static String getPersistedData(Context context, String defaultLanguage) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(Context context, String language) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(SELECTED_LANGUAGE, language).apply();
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // This changes the process-wide default locale, which affects every later locale-sensitive
        // formatting call.
        Locale.setDefault(locale);

        // Copies the current configuration so other settings are kept. Only the returned context
        // uses the new locale, so the caller must use that context.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Makes layouts mirror for right-to-left languages such as "ar".
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}

package com.cz.EightKLiveTv.Utlis;

import androidx.fragment.app.Fragment;

/**
 * Tells the language picker which row holds the language in use.
 */
public class LanguageMatcher {

    /**
     * True when the saved app language equals code, ignoring case.
     */
    public static boolean isLanguage(Fragment fragment, String code) {
        // getActivity() is null once the fragment is detached, so call this only while it is
        // attached.
        return LocaleHelper.getLanguage(fragment.getActivity()).equalsIgnoreCase(code);
    }
}

/*
 * Stores the chosen language code and a country index in the private keyboard_settings preferences
 * file, each write committed with apply().
 */
package com.cydabex.customkeyboard.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The keyboard's settings, kept in the app's SharedPreferences.
 */
public class SharedPreferencesValues {
    private static final String LANGUAGE_CODE = "language_code";
    private static final String COUNTRY = "country";
    private final SharedPreferences preferences;

    public SharedPreferencesValues(Context context) {
        preferences = context.getSharedPreferences("keyboard_settings", Context.MODE_PRIVATE);
    }

    public void setLanguageCode(String languageCode) {
        preferences.edit().putString(LANGUAGE_CODE, languageCode).apply();
    }

    public void setCountry(int country) {
        preferences.edit().putInt(COUNTRY, country).apply();
    }

    /**
     * Returns 0 until setCountry has run, which the settings tests treat as the first language in
     * the list.
     */
    public int getCountry() {
        return preferences.getInt(COUNTRY, 0);
    }
}

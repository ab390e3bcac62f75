package com.app.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String settings of the app, kept in the default shared preferences.
 */
public class PrefsHelper {
    public static void putString(String key, String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}

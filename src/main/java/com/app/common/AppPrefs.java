package com.app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings (the default shared preferences), such as the one-time hint flags.
 */
public class AppPrefs {
    public final SharedPreferences prefs;

    public AppPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
}

package com.jalrevik.backgroundchanger.util;

import android.content.SharedPreferences;

/**
 * The sign-in state kept in preferences in case the process dies mid-flow.
 */
public class ProcessDeathStore {
    public static final ProcessDeathStore INSTANCE = new ProcessDeathStore();

    public static void clear(SharedPreferences prefs) {
        prefs.edit().clear().apply();
    }
}

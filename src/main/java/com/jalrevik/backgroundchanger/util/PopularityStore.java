/*
 * Keeps one int counter in the private SharedPreferences file "popular" under the key "popular",
 * reading 0 when nothing is stored.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PopularityStore {
    public static int getPopularity(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("popular", android.content.Context.MODE_PRIVATE);
        return prefs.getInt("popular", 0);
    }

    /**
     * Reads the counter, adds val and writes it back: a stored 3 with val 2 becomes 5, and a
     * negative val lowers it. apply() saves in the background.
     */
    public static void addPopularity(Context context, int val) {
        SharedPreferences prefs = context.getSharedPreferences("popular", android.content.Context.MODE_PRIVATE);
        int pop = prefs.getInt("popular", 0);
        pop += val;
        prefs.edit().putInt("popular", pop).apply();
    }
}

/*
 * Keeps a reference to the shared ProcessDeathStore and lets callers hand a fixed-name private
 * SharedPreferences file to ProcessDeathStore.clear. Building a helper also creates
 * AuthInstanceHolder.instance if it is still null, and the static instance does that once when the
 * class initialises.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public final class AuthProcessDeathHelper {
    public static final AuthProcessDeathHelper instance = new AuthProcessDeathHelper();

    public final ProcessDeathStore store;

    public AuthProcessDeathHelper() {
        ProcessDeathStore pdStore = ProcessDeathStore.INSTANCE;
        AuthInstanceHolder holder = AuthInstanceHolder.instance;
        if (holder == null) {
            holder = new AuthInstanceHolder();
            AuthInstanceHolder.instance = holder;
        }
        this.store = pdStore;
    }

    public final void clearPersistedState(Context context) {
        ProcessDeathStore store = this.store;
        // Throws NullPointerException before any preferences are opened if the store field is
        // null.
        Objects.requireNonNull(store);
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", Context.MODE_PRIVATE);
        ProcessDeathStore.clear(prefs);
    }
}

/*
 * Listens for SharedPreferences changes. When the changed key is one that a registry entry lists
 * under prefKey, it calls o(false) on the object returned by zzt.C.g.zzh().
 */
package com.jalrevik.backgroundchanger.util;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzcd;
import com.google.android.gms.ads.internal.util.zzcf;
import com.google.android.gms.ads.internal.zzt;

import java.util.Set;

public final class PreferenceWatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final zzcf registry;
    public final String prefKey;

    public PreferenceWatcher(zzcf reg, String prefKey) {
        this.registry = reg;
        this.prefKey = prefKey;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Locks on the registry object while walking its list b, so any code that also locks on
        // that object cannot run at the same time.
        synchronized (this.registry) {
            for (zzcd info : this.registry.b) {
                if (info.a.containsKey(this.prefKey)) {
                    Set<String> keys = (Set) info.a.get(this.prefKey);
                    // Each matching entry triggers its own call, so two entries that both list the
                    // key give two calls. Entries whose map a lacks prefKey are skipped.
                    if (keys.contains(key)) {
                        zzt.C.g.zzh().o(false);
                    }
                }
            }
        }
    }
}

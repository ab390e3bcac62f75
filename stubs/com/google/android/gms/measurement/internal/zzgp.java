// Stand-in for Firebase Analytics' internal per-app configuration store (no analytics service here): string settings by namespace, and the loaded configurations in o.
package com.google.android.gms.measurement.internal;

import android.util.LruCache;

import com.google.android.gms.internal.measurement.zzb;

import java.util.HashMap;
import java.util.Map;

public class zzgp {
    public final Map<String, Map<String, String>> i = new HashMap<>();
    public final Map<String, zzb> m = new HashMap<>();
    public final LruCache<String, zzb> o = new LruCache<>(20);

    /** Checks that the store is used where it may be; any thread may here. */
    public void t() {
    }

    /** Whether a configuration may be loaded for the app. */
    public boolean J(String appId) {
        return appId != null && !appId.isEmpty();
    }

    public void B(String appId, zzb config) {
        o.put(appId, config);
    }

    /** Loads the app's stored configuration; none is stored here. */
    public void O(String appId) {
        o.remove(appId);
    }
}

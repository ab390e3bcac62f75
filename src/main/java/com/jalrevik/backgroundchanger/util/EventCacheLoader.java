/*
 * Builds cache entries for string ids, in a BoundedCache created with size 20. When J accepts the
 * id, its data is passed through B or O and the value is then read from a snapshot of o. Otherwise
 * the cached value is null.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.measurement.internal.zzgp;

public final class EventCacheLoader extends BoundedCache {
    public final zzgp measurement;

    public EventCacheLoader(zzgp measurement) {
        super(20);
        this.measurement = measurement;
    }

    @Override
    public final Object create(Object key) {
        String id = (String) key;
        // Rejects a null or empty id before the store is touched.
        Preconditions.checkNotEmpty(id);
        zzgp store = this.measurement;
        store.t();
        Preconditions.checkNotEmpty(id);
        zzb result;
        if (store.J(id)) {
            // A non-null entry in m for the id goes to B; when the entry is absent or null, O is
            // called with the id alone.
            if (store.m.containsKey(id) && store.m.get(id) != null)
                store.B(id, store.m.get(id));
            else
                store.O(id);

            // The result is null if o's snapshot has no entry for the id.
            result = store.o.snapshot().get(id);
        } else {
            result = null;
        }
        return result;
    }
}

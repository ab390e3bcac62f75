/*
 * Indexes listener providers by the DownloadableModel subclass they serve, built once from a set
 * of entries.
 */
package com.jalrevik.backgroundchanger.util;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RemoteListenerRegistry {

    /**
     * Maps each model class to its provider; the constructor fills it.
     */
    public final Map<Class<? extends DownloadableModel>, ValueProvider<Object>> listenersByType = new HashMap<>();

    @KeepForSdk
    public RemoteListenerRegistry(@RecentlyNonNull Set<ListenerEntry> frontEntries) {
        // If two entries name the same class, the one met later in the set's iteration order
        // replaces the earlier one. An empty set leaves the map empty.
        for (ListenerEntry entry : frontEntries) {
            listenersByType.put(entry.remoteClass, entry.listener);
        }
    }

    /**
     * Pairs one model class with the provider to register for it.
     */
    @KeepForSdk
    public static class ListenerEntry {

        public final Class<? extends DownloadableModel> remoteClass;

        public final ValueProvider<Object> listener;

        @KeepForSdk
        public <RemoteT extends DownloadableModel> ListenerEntry(
                @RecentlyNonNull Class<RemoteT> remoteClass, @RecentlyNonNull ValueProvider<Object> listener) {
            this.remoteClass = remoteClass;
            this.listener = listener;
        }
    }

}

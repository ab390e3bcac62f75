package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The task sources still waiting for a listener, guarded by lock.
 */
public class ListenerRegistry {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pendingSources = new HashSet<>();

    /** A component type with the provider of its instance. */
    public static class ListenerEntry {
        public final Class<?> type;
        public final Provider provider;

        public ListenerEntry(Class<?> type, Provider provider) {
            this.type = type;
            this.provider = provider;
        }
    }
}

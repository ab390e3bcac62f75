/*
 * A Runnable meant for another thread while a caller waits on result's monitor. It fills result
 * with a list and then calls notify under that same lock, so the waiter wakes with a value in
 * place.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzfk;
import com.google.android.gms.measurement.internal.zzkp;
import com.google.android.gms.measurement.internal.zzo;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fetches the user properties of an origin from the measurement service into result (an empty
 * list when not connected or on failure) and wakes the thread waiting on it.
 */
public class UserPropertiesTask implements Runnable {
    public final zzkp service;
    public final AtomicReference result;
    public final String appId;
    public final String origin;
    public final String name;
    public final zzo metadata;
    public final boolean includeInternal;

    public UserPropertiesTask(zzkp service, AtomicReference result, String appId, String origin, String name,
                              zzo metadata, boolean includeInternal) {
        this.service = service;
        this.result = result;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.metadata = metadata;
        this.includeInternal = includeInternal;
    }

    public void run() {
        // Setting and notifying while holding result's lock means a waiter that checks result
        // inside the same lock cannot miss the wake-up.
        synchronized (result) {
            // The client is read into a local, so the null check and the call use the same client.
            zzfk client = service.i;
            try {
                result.set(client == null ? Collections.emptyList() : client.t(origin, name, includeInternal, metadata));
            } catch (RemoteException e) {
                // A failed remote call is reported as an empty list, not as an error, so the
                // waiter always receives a list.
                result.set(Collections.emptyList());
            }
            // notify wakes only one thread waiting on result.
            result.notify();
        }
    }
}

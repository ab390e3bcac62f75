/*
 * Fetches a list of zzad entries from the measurement service's connected zzfk and passes it to
 * another thread through the shared AtomicReference. All the work runs while holding the
 * reference's monitor, which notify requires. Every exit path calls notify, and the normal and
 * failure paths first store a list, which is empty on failure. A non-empty appId selects the query
 * by id, origin and event name. A null or empty appId selects the query by origin, event name and
 * appInfo.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzfk;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzkp;
import com.google.android.gms.measurement.internal.zzo;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesFetcher implements Runnable {


    public final zzkp measurementService;
    public final String origin;
    public final String eventName;
    public final String appId;
    public final zzo appInfo;
    /**
     * Shared with the waiting caller; it is both the result slot and the lock object.
     */
    public final AtomicReference results;

    public ConditionalPropertiesFetcher(zzkp measurementService, AtomicReference results, String appId, String origin, String eventName, zzo appInfo) {


        this.measurementService = measurementService;
        this.results = results;
        this.appId = appId;
        this.origin = origin;
        this.eventName = eventName;
        this.appInfo = appInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.results) {
            try {
                try {
                    zzfk service = this.measurementService.i;
                    // With no connected service the caller gets an empty list rather than null.
                    if (service == null) {
                        this.measurementService.zzj().k.d("(legacy) Failed to get conditional properties; not connected to service", zzfr.w(this.appId), this.origin, this.eventName);
                        this.results.set(Collections.emptyList());
                        this.results.notify();
                        return;
                    }
                    List<zzad> list;
                    // TextUtils.isEmpty treats null and an empty string alike, so both take the
                    // appInfo query, which then requires appInfo to be non-null.
                    if (TextUtils.isEmpty(this.appId)) {
                        Objects.requireNonNull(this.appInfo, "null reference");
                        list = service.a(this.origin, this.eventName, this.appInfo);
                    } else {
                        list = service.I(this.appId, this.origin, this.eventName);
                    }
                    this.results.set(list);
                    this.measurementService.L();
                    // Wakes the thread that waits for the results.
                    this.results.notify();
                } catch (RemoteException e) {
                    this.measurementService.zzj().k.d("(legacy) Failed to get conditional properties; remote exception", zzfr.w(this.appId), this.origin, e);
                    this.results.set(Collections.emptyList());
                    this.results.notify();
                }
            } catch (Throwable error) {
                this.results.notify();
                throw error;
            }
        }
    }
}

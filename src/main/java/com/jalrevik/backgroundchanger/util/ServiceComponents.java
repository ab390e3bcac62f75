/*
 * Wraps a zzmp and builds the base class from its q field. getSettings, getLogger and getConfig
 * forward to Q, N and P on that same service on every call.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zzgp;
import com.google.android.gms.measurement.internal.zzmp;
import com.google.android.gms.measurement.internal.zzmz;

public class ServiceComponents extends ComponentBase {
    public final zzmp service;

    public ServiceComponents(zzmp service) {
        super(service.q);
        this.service = service;
    }

    public zzmz getSettings() {
        return this.service.Q();
    }

    public AppLogger getLogger() {
        return this.service.N();
    }

    public zzgp getConfig() {
        return this.service.P();
    }
}

package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zzfk;
import com.google.android.gms.measurement.internal.zzkp;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;

import java.util.Objects;

/**
 * Writes or deletes a user property through the service. When the service has no zzfk, it logs a
 * discard and sends nothing.
 */
public final class SetUserPropertyTask implements Runnable {
    public final zzkp service;
    public final zzo metadata;
    public final boolean deleteValue;
    public final zznc attribute;

    public final void run() {
        zzkp zzkp = this.service;
        zzfk zzfk = zzkp.i;
        if (zzfk == null) {
            zzkp.zzj().k.a("Discarding data. Failed to set user property");
            return;
        }
        // A null metadata throws here, before anything is written.
        Objects.requireNonNull(this.metadata, "null reference");
        zzkp zzkp2 = this.service;
        // When deleteValue is set, null is passed in place of the attribute.
        zzkp2.B(zzfk, this.deleteValue ? null : this.attribute, this.metadata);
        zzkp2.L();
    }

    public SetUserPropertyTask(zzkp zzkp, zzo zzo, boolean z, zznc attribute) {
        this.service = zzkp;
        this.metadata = zzo;
        this.deleteValue = z;
        this.attribute = attribute;
    }
}

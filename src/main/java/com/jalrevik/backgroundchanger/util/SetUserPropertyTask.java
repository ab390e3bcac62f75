/*
 * Runs one deferred call on service. If service.i is null, it logs "Failed to set user property"
 * and stops. Otherwise it passes that client, the attribute, and the metadata to service.B, then
 * calls service.L.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zzfk;
import com.google.android.gms.measurement.internal.zzkp;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;

import java.util.Objects;

public final class SetUserPropertyTask implements Runnable {
    public final zzkp service;
    public final zzo metadata;
    public final boolean deleteValue;
    public final zznc attribute;

    public final void run() {
        zzkp service = this.service;
        zzfk client = service.i;
        if (client == null) {
            service.zzj().k.a("Discarding data. Failed to set user property");
            return;
        }
        // Throws NullPointerException with "null reference" when metadata is null. This check is
        // reached only after the client check passes.
        Objects.requireNonNull(this.metadata, "null reference");
        // When deleteValue is true, null is passed in place of attribute.
        service.B(client, this.deleteValue ? null : this.attribute, this.metadata);
        service.L();
    }

    public SetUserPropertyTask(zzkp service, zzo metadata, boolean deleteValue, zznc attribute) {
        this.service = service;
        this.metadata = metadata;
        this.deleteValue = deleteValue;
        this.attribute = attribute;
    }
}

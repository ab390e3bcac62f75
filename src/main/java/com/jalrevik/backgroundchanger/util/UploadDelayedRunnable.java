/*
 * Delayed task that starts an upload. It calls w on the service, logs a start message, then runs U
 * on the service's uploader; the app services go to the base class.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zzmj;

public final class UploadDelayedRunnable extends DelayedRunnableBase {
    public final zzmj service;

    @Override
    public final void runTask() {
        this.service.w();
        this.service.zzj().s.a("Starting upload from DelayedRunnable");
        this.service.uploader.U();
    }

    public UploadDelayedRunnable(zzmj service, AppServices appServices) {
        super(appServices);
        this.service = service;
    }
}

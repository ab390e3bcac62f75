package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zziq;

public final class SafeTimerTask extends DelayedTask {
    public final zziq measurementService;

    public SafeTimerTask(zziq service, TaskHost baseService) {
        super(baseService);
        this.measurementService = service;
    }

    /**
     * The b(2000L) call happens only when i() on host returns true. Otherwise the run does nothing.
     */
    @Override
    public final void onRun() {
        if (measurementService.host.i()) {
            measurementService.u.b(2000L);
        }
    }
}

package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zzmp;

/**
 * A measurement service, which may be suppressed.
 */
public abstract class BaseMeasurementService {
    public final zzmp app;

    public BaseMeasurementService(zzmp app) {
        this.app = app;
    }

    public abstract boolean isSuppressed();
}

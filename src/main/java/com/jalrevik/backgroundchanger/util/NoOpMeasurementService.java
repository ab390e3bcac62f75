/*
 * BaseMeasurementService subclass that hands its zzmp to the base and reports isSuppressed as
 * false in every case.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zzmp;

public final class NoOpMeasurementService extends BaseMeasurementService {
    public NoOpMeasurementService(zzmp app) {
        super(app);
    }


    @Override
    public final boolean isSuppressed() {
        return false;
    }
}

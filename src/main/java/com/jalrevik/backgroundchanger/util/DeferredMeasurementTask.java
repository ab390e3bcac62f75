/*
 * Captures a measurement object, two records, two timestamps and a flag, then replays a fixed call
 * sequence on them when run. Calls go in order D, A, the static G, and then the static H only when
 * both checks pass; each run repeats the whole sequence with the values given at construction.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.internal.measurement.zzps;
import com.google.android.gms.measurement.internal.zzbi;
import com.google.android.gms.measurement.internal.zzih;
import com.google.android.gms.measurement.internal.zziq;

public final class DeferredMeasurementTask implements Runnable {
    public final zzih endRecord;
    public final long endTimestamp;
    public final zzih lastRecord;
    public final zziq measurement;
    public final boolean retainFlag;
    public final long timestamp;

    public DeferredMeasurementTask(zziq measurement, zzih endRecord, long timestamp, long endTimestamp, boolean retainFlag, zzih lastRecord) {
        this.measurement = measurement;
        this.endRecord = endRecord;
        this.timestamp = timestamp;
        this.endTimestamp = endTimestamp;
        this.retainFlag = retainFlag;
        this.lastRecord = lastRecord;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.measurement.D(this.endRecord);
        this.measurement.A(this.timestamp, false);
        zziq measurement = this.measurement;
        zzih endRecord = this.endRecord;
        zziq.G(measurement, endRecord, this.endTimestamp, true, this.retainFlag);
        // The && short-circuits, so j() is not called when zzps.zza() returns false.
        if (zzps.zza() && this.measurement.j().s(zzbi.s0)) {
            zziq.H(this.measurement, endRecord, this.lastRecord);
        }
    }
}

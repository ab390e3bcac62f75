/*
 * Runs a measurement lookup as a Callable so it can be handed to an executor. call first invokes S
 * on the service's a, then returns what N().I gives for the stored app id, origin and event name.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zzhj;

import java.util.concurrent.Callable;

public final class MeasurementQuery implements Callable {
    public final int kind;      public final zzhj measurement; public final String appId; public final String origin;      public final String eventName;

    @Override
    public final Object call() {
        // Kind 0 and every other kind run the same two calls, so the stored kind does not change
        // the result.
        switch (this.kind) {
            case 0:
                this.measurement.a.S();
                return this.measurement.a.N().I(this.appId, this.origin, this.eventName);
            default:
                this.measurement.a.S();
                return this.measurement.a.N().I(this.appId, this.origin, this.eventName);
        }
    }

    public MeasurementQuery(zzhj service, String appId, String origin, String eventName,int kind) {
        this.kind = kind;
        // Both branches store the same four values, so every kind gets the same fields.
        if(kind!=1){
            this.measurement = service;
            this.appId = appId;
            this.origin = origin;
            this.eventName = eventName;
        } else{
            this.measurement = service;
            this.appId = appId;
            this.origin = origin;
            this.eventName = eventName;
        }

    }
}

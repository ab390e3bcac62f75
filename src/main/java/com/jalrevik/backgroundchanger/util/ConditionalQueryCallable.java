/*
 * Callable that captures a zzhj and three strings. On call it first invokes S on the zzhj's field
 * a, then returns whatever b0 gives for the three strings in their stored order.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zzhj;

import java.util.concurrent.Callable;

public final class ConditionalQueryCallable implements Callable {
    public final zzhj service;
    public final String param1;
    public final String param2;
    public final String param3;
    public final int mode;

    /**
     * Every mode value stores the same four references, so mode only selects a switch case in
     * call.
     */
    public ConditionalQueryCallable(zzhj service, String param1, String param2, String param3, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.service = service;
            this.param1 = param1;
            this.param2 = param2;
            this.param3 = param3;
        } else {
            this.service = service;
            this.param1 = param1;
            this.param2 = param2;
            this.param3 = param3;
        }
    }

    @Override
    public final Object call() {
        // Case 1 and every other mode, including 0 and unknown values, run identical steps, with S
        // always before b0.
        switch (mode) {
            case 0:
            default:
                this.service.a.S();
                return this.service.a.N().b0(this.param1, this.param2, this.param3);
            case 1:
                this.service.a.S();
                return this.service.a.N().b0(this.param1, this.param2, this.param3);
        }
    }
}

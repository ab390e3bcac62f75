package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zzhf;

/**
 * A part of the measurement service, with the host it belongs to.
 */
public abstract class ComponentBase {
    public final zzhf host;

    public ComponentBase(zzhf host) {
        this.host = host;
    }
}

// Stand-in for Firebase Analytics' internal local store (no analytics service here): it holds no conditional user properties.
package com.google.android.gms.measurement.internal;

import com.jalrevik.backgroundchanger.util.AppLogger;

import java.util.ArrayList;

public class zzal extends AppLogger {
    public Object b0(String appId, String origin, String eventName) {
        return new ArrayList<zzad>();
    }

    public Object I(String appId, String origin, String eventName) {
        return new ArrayList<zzad>();
    }
}

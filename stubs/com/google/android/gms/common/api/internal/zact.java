// Stand-in for Google Play services' internal API connection (no Play services here).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class zact {
    public Listener l;

    public interface Listener {
        void c(ConnectionResult result);
    }
}

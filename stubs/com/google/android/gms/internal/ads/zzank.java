// Stand-in for the Google Mobile Ads SDK's internal HTTP request (no ads are served here): the base of a request; a subclass gives its delivery, headers and body, and the log keeps no markers.
package com.google.android.gms.internal.ads;

import java.util.Map;

public abstract class zzank {
    public zzank(int method, String url, zzaml responseListener, zzamk errorListener) {
    }

    /** Delivers a response. */
    public abstract void zzo(Object response);

    /** Adds a marker to the request's log. */
    public void zzz(String marker) {
    }

    public abstract Map zzl();

    public abstract byte[] zzx();
}

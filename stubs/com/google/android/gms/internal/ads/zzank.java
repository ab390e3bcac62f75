// Stand-in for the Google Mobile Ads SDK's internal HTTP request (no ads are served here): method, URL, listeners and markers; no headers and no body unless a subclass gives them.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class zzank {
    public final int method;
    public final String url;
    public final zzaml responseListener;
    public final zzamk errorListener;
    public final List<String> markers = new ArrayList<>();

    public zzank(int method, String url, zzaml responseListener, zzamk errorListener) {
        this.method = method;
        this.url = url;
        this.responseListener = responseListener;
        this.errorListener = errorListener;
    }

    /** Delivers a response. */
    public abstract void zzo(Object response);

    /** Adds a marker to the request's log. */
    public void zzz(String marker) {
        markers.add(marker);
    }

    public Map zzl() {
        return Collections.emptyMap();
    }

    public byte[] zzx() {
        return null;
    }
}

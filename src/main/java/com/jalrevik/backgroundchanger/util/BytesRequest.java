/*
 * Request subclass that carries an optional body and header map and also reports string results to
 * a zzcas listener. zzl and zzx give the headers and body to the base class. zzo and zzz each pass
 * the string to listener.zzg before the base zzz runs. zzo calls super.zzz directly rather than
 * this class's override, so the listener hears each string once.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.internal.ads.zzamk;
import com.google.android.gms.internal.ads.zzaml;
import com.google.android.gms.internal.ads.zzank;
import com.google.android.gms.internal.ads.zzcas;

import java.util.Collections;
import java.util.Map;

public final class BytesRequest extends zzank {
    public final byte[] body;
    public final Map headers;
    public final zzcas listener;

    @Override
    public final void zzo(Object obj) {
        // A non-String argument fails here with ClassCastException before the listener is called.
        String str = (String) obj;
        this.listener.zzg(str);
        super.zzz(str);
    }

    public BytesRequest(
            int method,
            String url,
            zzaml stringListener,
            zzamk bytesListener,
            byte[] body,
            Map headers,
            zzcas listener) {
        super(method, url, stringListener, bytesListener);
        this.body = body;
        this.headers = headers;

        this.listener = listener;
    }

    @Override  // com.google.android.gms.internal.ads.zzank
    public final Map zzl() {
        Map headersList = this.headers;
        // A null header map is returned as an empty map, so callers always get a map.
        return headersList == null ? Collections.emptyMap() : headersList;
    }

    @Override  // com.google.android.gms.internal.ads.zzank
    public final byte[] zzx() {
        byte[] bytes = this.body;
        return bytes == null ? null : bytes;
    }

    @Override
    public final void zzz(String description) {
        this.listener.zzg(description);
        super.zzz(description);
    }
}

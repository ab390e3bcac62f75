// Stand-in for the Google Mobile Ads SDK's internal error loading a remote creator (no ads are served here).
package com.google.android.gms.internal.ads;

public class zzcaw extends Exception {
    public zzcaw(String message) {
        super(message);
    }
}

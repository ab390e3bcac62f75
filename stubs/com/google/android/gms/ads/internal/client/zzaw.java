// Stand-in for the Google Mobile Ads SDK's internal client API broker (no ads are served here): its local factory makes delegates that show nothing.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzbty;

public class zzaw {
    public zzbty f;
    public final Factory d = new Factory();

    /** Notes that the fallback delegate of the named kind is used. */
    public static void b(Context context, String kind) {
        Log.d("Ads", "Using the fallback " + kind);
    }

    public static class Factory {
        public Object zza(Context context, FrameLayout contentLayout, FrameLayout overlayLayout) {
            return new zzez();
        }
    }
}

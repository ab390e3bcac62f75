// Stand-in for the Google Mobile Ads SDK: the adaptive banner size for a width in dp.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class zzcam {
    public static AdSize zzc(Context context, int width, int minHeight, int orientation) {
        // 15% of the screen height in the current orientation, at least minHeight and at most 90 dp
        android.content.res.Configuration config = context.getResources().getConfiguration();
        return new AdSize(width, Math.max(minHeight, Math.min(90, config.screenHeightDp * 15 / 100)));
    }
}

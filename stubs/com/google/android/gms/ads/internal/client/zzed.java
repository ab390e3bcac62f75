// Stand-in for the Google Mobile Ads SDK: the start-up run on the second executor (the same run as zzec).
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class zzed extends zzec {
    public zzed(zzej manager, Context context) {
        super(manager, context);
    }
}

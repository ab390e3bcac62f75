// Stand-in for the Google Mobile Ads SDK's internal overlay close button (no ads are served here).
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;
import android.view.View;

public class zzr extends View {
    public View a;

    public zzr(Context context) {
        super(context);
        a = new View(context);
    }
}

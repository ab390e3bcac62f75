// Stand-in for the User Messaging Platform (consent SDK, not served): getConsentInformation(context).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.app.util.ConsentInfo;

public class zzc {
    private static final zzc instance = new zzc();
    public final ConsentInfo consentInfo = new ConsentInfo();

    public static zzc zza(Context context) {
        return instance;
    }

    public ConsentInfo zzb() {
        return consentInfo;
    }
}

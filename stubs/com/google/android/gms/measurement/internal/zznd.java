// Stand-in for Firebase Analytics' internal utilities (no analytics service here).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzcv;

import java.util.List;

public class zznd {
    /** The user attributes as a Bundle of name to value. */
    public static Bundle E(List<zznc> attributes) {
        Bundle bundle = new Bundle();
        if (attributes != null) {
            for (zznc attribute : attributes) {
                bundle.putString(attribute.name, attribute.value);
            }
        }
        return bundle;
    }

    public void O(zzcv receiver, Bundle bundle) {
        if (receiver != null) {
            receiver.zza(bundle);
        }
    }
}

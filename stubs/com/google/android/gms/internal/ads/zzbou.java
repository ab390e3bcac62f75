// Stand-in for the Google Mobile Ads SDK: the mediation adapter creator (there are no adapters).
package com.google.android.gms.internal.ads;

public class zzbou {
}

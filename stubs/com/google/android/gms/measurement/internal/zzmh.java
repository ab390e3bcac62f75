// Stand-in for Firebase Analytics' internal trigger (no analytics service here).
package com.google.android.gms.measurement.internal;

public class zzmh {
    public Object a;
}

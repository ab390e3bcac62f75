// Stand-in for Firebase Analytics' internal screen tracker (no analytics service here).
package com.google.android.gms.measurement.internal;

public class zzkh {
    public Object j;
    public Object o;
}

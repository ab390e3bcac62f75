// Stand-in for Firebase Analytics' internal user attribute (no analytics service here).
package com.google.android.gms.measurement.internal;

public class zznc {
    public String name;
    public String value;
}

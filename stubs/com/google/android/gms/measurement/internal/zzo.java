// Stand-in for Firebase Analytics' internal app metadata sent with each call (no analytics service here).
package com.google.android.gms.measurement.internal;

public class zzo {
}

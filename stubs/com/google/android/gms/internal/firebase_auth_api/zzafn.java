// Stand-in for Firebase Auth's internal token response (no sign-in service here).
package com.google.android.gms.internal.firebase_auth_api;

public class zzafn {
}

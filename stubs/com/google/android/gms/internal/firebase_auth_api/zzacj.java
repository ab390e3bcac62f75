// Stand-in for Firebase Auth's internal sign-in failure report (no sign-in service here): logs it.
package com.google.android.gms.internal.firebase_auth_api;

import android.content.Context;
import android.util.Log;

public class zzacj {
    public static void zzb(Context context, String message) {
        Log.e("FirebaseAuth", "Sign-in failed: " + message);
    }
}

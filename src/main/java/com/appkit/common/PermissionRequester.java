/*
 * Static wrappers that pass runtime permission requests and rationale checks to ActivityCompat.
 */
package com.appkit.common;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Runtime permission requests, through androidx.core.
 */
public class PermissionRequester {
    /**
     * The answer arrives later in the activity's onRequestPermissionsResult and is matched there
     * by requestCode.
     */
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}

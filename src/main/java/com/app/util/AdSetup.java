package com.app.util;

import android.app.Activity;

/**
 * One-time set-up of the ad services when the splash starts them. The stand-in services need none.
 */
public class AdSetup {
    public static void init(Activity activity) {
    }
}

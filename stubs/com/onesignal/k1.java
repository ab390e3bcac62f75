// Stand-in for the OneSignal push SDK (a push service, not rebuilt): B(context) starts nothing;
// n holds the in-app message entry actions.
package com.onesignal;

import android.content.Context;

public class k1 {
    public static void B(Context context) {
    }

    public enum n {
        APP_OPEN, APP_CLOSE
    }
}

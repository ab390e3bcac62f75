// Stand-in for the OneSignal push SDK (a push service, not rebuilt): B(context) starts it with the
// app's context; n holds the in-app message entry actions.
package com.onesignal;

import android.content.Context;

public class k1 {
    public static Context appContext;

    public static void B(Context context) {
        appContext = context.getApplicationContext();
    }

    public enum n {
        APP_OPEN, APP_CLOSE
    }
}

// Stand-in for the OneSignal push SDK (a push service, not rebuilt): B(context) starts it with the app's context.
package com.onesignal;

import android.content.Context;

public class k1 {
    public static Context appContext;

    public static void B(Context context) {
        appContext = context.getApplicationContext();
    }
}

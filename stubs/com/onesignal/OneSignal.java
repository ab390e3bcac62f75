// Stand-in for the OneSignal push SDK (a push service, not rebuilt): initWithContext(context) starts
// nothing; AppEntryAction holds the in-app message entry actions.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static void initWithContext(Context context) {
    }

    public enum AppEntryAction {
        APP_OPEN, APP_CLOSE
    }
}

// Stand-in for OneSignal's core class (no push service here): the in-app message entry actions.
package com.onesignal;

public class k1 {
    public enum n {
        APP_OPEN, APP_CLOSE
    }
}

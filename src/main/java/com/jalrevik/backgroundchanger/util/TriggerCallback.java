package com.jalrevik.backgroundchanger.util;

import android.util.Log;

/**
 * The measurement service and trigger a trigger registration was made for; a failure is logged.
 */
public class TriggerCallback {
    public Object service;
    public Object trigger;

    public void onFailure(Throwable throwable) {
        Log.w("TriggerCallback", "Trigger registration failed", throwable);
    }
}

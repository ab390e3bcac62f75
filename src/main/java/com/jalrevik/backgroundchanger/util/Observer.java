package com.jalrevik.backgroundchanger.util;

import android.util.Log;

/**
 * End of a screen's listener/monitor pair: logs each connectivity state it is handed.
 */
public class Observer {
    public void onNext(Object value) {
        Log.d("Observer", "online: " + value);
    }

    public void onError(Object error) {
        Log.d("Observer", "error: " + error);
    }

    public void onComplete(Object value) {
        Log.d("Observer", "complete: " + value);
    }
}

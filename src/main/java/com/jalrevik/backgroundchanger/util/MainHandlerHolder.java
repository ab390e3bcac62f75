package com.jalrevik.backgroundchanger.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The one Handler of the main thread.
 */
public class MainHandlerHolder {
    public static MainHandlerHolder instance;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created on the first call, and synchronized so that concurrent first calls share one
     * instance. The handler posts to the main looper whichever thread creates it.
     */
    public static synchronized MainHandlerHolder getInstance() {
        if (instance == null) {
            instance = new MainHandlerHolder();
        }
        return instance;
    }
}

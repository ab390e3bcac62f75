/*
 * Single-instance Executor that posts each Runnable to the handler from MainHandlerHolder instead
 * of running it on the caller's thread.
 */
package com.jalrevik.backgroundchanger.util;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable command) {
        MainHandlerHolder.getInstance().handler.post(command);
    }
}

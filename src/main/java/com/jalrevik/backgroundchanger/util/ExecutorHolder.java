package com.jalrevik.backgroundchanger.util;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The executor deferred work currently goes to (the main thread unless replaced).
 */
public class ExecutorHolder {
    public static final AtomicReference<Executor> current = new AtomicReference<Executor>(MainThreadExecutor.INSTANCE);

    public static void execute(Executor executor, Runnable runnable) {
        executor.execute(runnable);
    }
}

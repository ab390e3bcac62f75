/*
 * Wraps a call to ImageProcessor.process as a Callable. The name, context, options and index are
 * captured at construction and passed unchanged when call runs.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;

import java.util.concurrent.Callable;

public class WorkerCallable implements Callable {

    public final int index;
    public final String name;
    public final ProcessingOptions config;
    public final Context context;

    public WorkerCallable(String name, Context context, ProcessingOptions config, int index) {
        this.name = name;
        this.context = context;
        this.config = config;
        this.index = index;
    }

    @Override
    public Object call() {
        return ImageProcessor.process(name, context, config, index);
    }
}

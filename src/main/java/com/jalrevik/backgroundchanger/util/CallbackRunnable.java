/*
 * Runs a Callable on whatever thread executes this runnable, then posts the result to the
 * Handler's thread, where the callback receives it.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Handler;

import java.util.concurrent.Callable;

public class CallbackRunnable<T> implements Runnable {
    public Callable<T> callable;
    public ResultCallback2<T> callback;
    public Handler handler;

    public CallbackRunnable(Handler handler, Callable<T> callable, ResultCallback2<T> callback) {
        this.callable = callable;
        this.callback = callback;
        this.handler = handler;
    }

    public void run() {
        T result = null;
        try {
            result = this.callable.call();
        } catch (Exception ex) {
            // a failed call delivers null to the callback
        }
        // The result is copied to a final local because the anonymous Runnable can only capture
        // effectively final variables.
        final T returnValue = result;

        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(returnValue);
            }
        });
    }

}

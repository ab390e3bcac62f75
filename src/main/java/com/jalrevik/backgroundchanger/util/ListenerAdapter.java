/*
 * Adapts an Observer to the StreamListener interface. Each of onNext, onError and onComplete
 * forwards its single argument unchanged to the delegate given at construction.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Activity;

public class ListenerAdapter implements StreamListener {
    public final Observer delegate;


    public ListenerAdapter(Activity activity, Observer delegate) {
        this.delegate = delegate;

    }

    @Override
    public void onNext(Object value) {
        delegate.onNext(value);
    }

    @Override
    public void onError(Object error) {
        delegate.onError(error);
    }

    @Override
    public void onComplete(Object value) {
        delegate.onComplete(value);
    }
}

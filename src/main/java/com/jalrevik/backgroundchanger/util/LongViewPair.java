package com.jalrevik.backgroundchanger.util;

/**
 * A row of the layer list: the layer's key and its view.
 */
public class LongViewPair<F, S> {
    public final F first;
    public final S second;

    public LongViewPair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}

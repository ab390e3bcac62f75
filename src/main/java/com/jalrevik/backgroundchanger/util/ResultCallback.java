package com.jalrevik.backgroundchanger.util;

/**
 * Receives the item picked in a list: the list's adapter calls it with the item's position.
 */
public interface ResultCallback<A, B, C, D> {
    void onResult(A list, B position, C value, D activity, int index);
}

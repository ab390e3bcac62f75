/*
 * Produces a value of type T each time get is called, taking no arguments.
 */
package com.jalrevik.backgroundchanger.util;

public interface Supplier<T> {
    T get();
}

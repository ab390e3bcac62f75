package com.jalrevik.backgroundchanger.util;

/**
 * One value of a chain of values.
 */
public class ValueHolder {
    public ValueHolder next;
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}

package com.jalrevik.backgroundchanger.util;

/**
 * An event with the time it happened and what it carries.
 */
public abstract class TimedEvent {
    public abstract long getTimestamp();

    public abstract EventPayload getPayload();
}
